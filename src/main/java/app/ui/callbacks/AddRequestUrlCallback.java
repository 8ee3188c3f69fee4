package app.ui.callbacks;

import android.content.Intent;

import app.data.AppDialogs;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardUploadURLActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.AddRequestUrlResponse;

import j.d_2;
import j.e0;
import j.f_2;

/**
 * Result of adding a request URL: success == 1 goes to MainActivity and closes the upload screen;
 * otherwise the server's message is shown and the user stays.
 */
public class AddRequestUrlCallback implements f_2<AddRequestUrlResponse> {

    public final MustardUploadURLActivity activity;

    public AddRequestUrlCallback(MustardUploadURLActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a fixed retry message and hides progress.
     */
    @Override
    public void a(d_2<AddRequestUrlResponse> call, Throwable t) {
        AppDialogs.showMessage(activity, "Please try again later!!");
        AppDialogs.hideProgress();
    }

    @Override
    public void b(d_2<AddRequestUrlResponse> call, e0<AddRequestUrlResponse> response) {
        AddRequestUrlResponse resource = response.b;

        if (resource.getSuccess() == 1) {

            AppDialogs.hideProgress();

            Intent i = new Intent(activity, MainActivity.class);
            activity.startActivity(i);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            AppDialogs.hideProgress();
            AppDialogs.showMessage(activity, resource.getMessage());
        }
    }
}
