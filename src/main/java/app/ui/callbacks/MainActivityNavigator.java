/*
 * Same navigation as MainActivityAdNavigator, but the intent is built from the application context
 * and the animation is set before finish. RegistrationCallback passes it to
 * showSplashInterstitial, and call returns null.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;

import java.util.concurrent.Callable;

public class MainActivityNavigator implements Callable {

    public final MustardSplashActivity owner;

    public MainActivityNavigator(MustardSplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        Intent intent = new Intent(owner.getApplicationContext(), MainActivity.class);
        owner.startActivity(intent);
        owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        owner.finish();

        return null;
    }
}
