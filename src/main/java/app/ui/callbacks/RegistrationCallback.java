/*
 * Handles the registration reply on the splash screen. When a body with a non-null message
 * arrives, it stores the returned user id under "regId" in the shared preferences, provided they
 * exist and the id is non-empty. It then asks the splash to show its interstitial with
 * MainActivityNavigator after a 4000 ms delay. Progress is hidden on every response and on
 * failure.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.user.RegistrationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.Callable;

public class RegistrationCallback implements Callback<RegistrationResponse> {

    public final MustardSplashActivity activity;

    public RegistrationCallback(MustardSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
        RegistrationResponse resource = response.body();
        // A body whose message is null is treated like no body: nothing is stored and the splash
        // does not advance from here.
        if (resource != null && resource.getMessage() != null) {
            Log.e("user_id", "onResponse: " + resource.getUserid());
            SessionManager session = activity.session;
            String userid = resource.getUserid();
            SharedPreferences preferences = SessionManager.preferences;
            // store the registration id only when preferences are available
            if (preferences != null) {
                // A fresh editor is kept on the shared session object. An empty id leaves any
                // stored regId unchanged, but apply still runs and writes asynchronously.
                session.editor = preferences.edit();
                if (!userid.equals("")) {
                    session.editor.putString("regId", userid);
                }
                session.editor.apply();
            }

            // The 4000 ms wait matches LogTableCallback's, and the interstitial step runs inside
            // the delayed Callable rather than immediately.
            activity.proceedWithDelay(4000, new Callable() {
                @Override
                public Object call() throws Exception {
                    activity.showSplashInterstitial(new MainActivityNavigator(activity));
                    return null;
                }
            });
        }

        // Progress is hidden whether or not a message (or a body) came back.
        AppDialogs.hideProgress();
    }

    /**
     * A failed call does not move the splash on from here: progress is hidden and the splash's
     * no-internet message shows.
     */
    @Override
    public void onFailure(Call<RegistrationResponse> call, Throwable t) {
        AppDialogs.hideProgress();
        AppDialogs.showToast(activity, activity.getString(R.string.no_internet_available));
    }
}
