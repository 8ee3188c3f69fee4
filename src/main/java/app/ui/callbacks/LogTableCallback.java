package app.ui.callbacks;

import android.util.Log;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.LogTableResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.Callable;

/**
 * Moves the splash on only when the log-table response reports success == 1: waits 4000 ms, then
 * shows the interstitial and opens MainActivity. An HTTP error with no body leaves the splash.
 */
public class LogTableCallback implements Callback<LogTableResponse> {

    public final MustardSplashActivity activity;

    public LogTableCallback(MustardSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: a failed call leaves the splash as it is.
     */
    @Override
    public void onFailure(Call<LogTableResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<LogTableResponse> call, Response<LogTableResponse> response) {
        LogTableResponse resource = response.body();

        if (resource != null && resource.getSuccess() == 1) {

            Log.e("res", "onResponse: " + resource.getMessage());

            activity.proceedWithDelay(4000, new Callable() {
                @Override
                public Object call() throws Exception {
                    activity.showSplashInterstitial(new MainActivityAdNavigator(activity));
                    return null;
                }
            });
        }
    }
}
