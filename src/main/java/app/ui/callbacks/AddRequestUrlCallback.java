/*
 * Handles the server's reply to an add-URL request made from the upload screen. A null body (an
 * HTTP error) is routed into onFailure, which toasts a retry message and hides progress. A success
 * value of 1 hides progress, opens MainActivity and finishes the upload screen with a slide
 * animation. Any other success value hides progress and toasts the server's own message.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ui.theme.util.AppDialogs;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardUploadURLActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.AddRequestUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddRequestUrlCallback implements Callback<AddRequestUrlResponse> {

    public final MustardUploadURLActivity activity;

    public AddRequestUrlCallback(MustardUploadURLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AddRequestUrlResponse> call, Throwable t) {
        AppDialogs.showToast(activity, "Please try again later!!");
        AppDialogs.hideProgress();
    }

    @Override
    public void onResponse(Call<AddRequestUrlResponse> call, Response<AddRequestUrlResponse> response) {
        AddRequestUrlResponse resource = response.body();
        // An HTTP error has no body and is answered like a failed call.
        if (resource == null) {
            onFailure(call, new HttpException(response));
            return;
        }

        // Only exactly 1 counts as success; 0 or any other code is reported to the user through
        // getMessage.
        if (resource.getSuccess() == 1) {

            AppDialogs.hideProgress();

            Intent i = new Intent(activity, MainActivity.class);
            activity.startActivity(i);
            // Finishing after startActivity takes the upload screen off the back stack, and
            // overridePendingTransition right after replaces the default animation with the
            // push-left pair.
            activity.finish();
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            AppDialogs.hideProgress();
            AppDialogs.showToast(activity, resource.getMessage());
        }
    }
}
