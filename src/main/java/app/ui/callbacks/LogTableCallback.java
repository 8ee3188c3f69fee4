package app.ui.callbacks;

import android.util.Log;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.LogTableResponse;

import j.d_2;
import j.e0;
import j.f_2;

import java.util.concurrent.Callable;

/**
 * Moves the splash on only when the log-table response reports success == 1: waits 4000 ms, then
 * shows the interstitial and opens MainActivity.
 */
public class LogTableCallback implements f_2<LogTableResponse> {

    public final MustardSplashActivity activity;

    public LogTableCallback(MustardSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: a failed call leaves the splash as it is.
     */
    @Override
    public void a(d_2<LogTableResponse> call, Throwable t) {

    }

    @Override
    public void b(d_2<LogTableResponse> call, e0<LogTableResponse> response) {
        LogTableResponse resource = response.b;

        if (resource.getSuccess() == 1) {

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
