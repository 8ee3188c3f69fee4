/*
 * Retrofit callback for the result of a channel report sent from MustardReportActvity. On success
 * it shows the server's message as a toast, opens MainActivity and closes the report screen with a
 * custom transition.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ui.theme.util.AppDialogs;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardReportActvity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ReportChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only success 1 leaves this screen; any other code, an HTTP error with no body, or a failure, just
 * closes the dialog and stays on the report form.
 */
public class ReportCallback implements Callback<ReportChannelResponse> {

    public final MustardReportActvity activity;

    public ReportCallback(MustardReportActvity mustardReportActvity) {
        this.activity = mustardReportActvity;
    }

    @Override
    public void onFailure(Call<ReportChannelResponse> call, Throwable t) {
        AppDialogs.hideProgress();
    }

    @Override
    public void onResponse(Call<ReportChannelResponse> call, Response<ReportChannelResponse> response) {
        ReportChannelResponse body = response.body();
        if (body != null && body.getSuccess() == 1) {
            AppDialogs.hideProgress();
            // The message from the body is shown as it comes, with no default text.
            AppDialogs.showToast(activity.context, body.getMessage());
            Intent intent = new Intent(activity.context, MainActivity.class);
            // The intent has no flags, so a new MainActivity starts on top of any existing one.
            activity.startActivity(intent);
            activity.finish();
            // The call comes right after startActivity and finish so that these enter and exit
            // animations apply to this switch of screens.
            activity.overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
            return;
        }
        AppDialogs.hideProgress();
    }
}
