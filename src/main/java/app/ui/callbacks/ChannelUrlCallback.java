/*
 * Retrofit callback that sets MainActivity.selectedUrl from the server's answer and then hides the
 * progress dialog.
 */
package app.ui.callbacks;

import android.util.Log;

import app.ui.theme.util.AppDialogs;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.GetUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelUrlCallback implements Callback<GetUrlResponse> {

    public final MainActivity activity;

    public ChannelUrlCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public void onFailure(Call<GetUrlResponse> call, Throwable t) {
        // A failure leaves selectedUrl as it was.
        AppDialogs.hideProgress();
    }

    @Override
    public void onResponse(Call<GetUrlResponse> call, Response<GetUrlResponse> response) {
        GetUrlResponse body = response.body();
        // A null message, or an HTTP error with no body, leaves selectedUrl unchanged.
        if (body != null && body.getMessage() != null) {
            // Logs the URL under the tag "res" before the message is checked, so it is logged
            // whatever the message is.
            Log.e("res", "onResponse: " + body.getUrl());
            // An empty message stores a fixed string instead of the URL; any other message stores
            // getUrl(), even when that is null.
            if (body.getMessage().equals("")) {
                activity.selectedUrl = "yamiit";
            } else {
                activity.selectedUrl = body.getUrl();
            }
        }
        // This runs on every answer, whatever the message.
        AppDialogs.hideProgress();
    }
}
