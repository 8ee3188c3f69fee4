/*
 * A Callable whose call opens MainActivity from the splash screen using the splash's context
 * field, finishes the splash, applies the push-left animation and returns null. LogTableCallback
 * passes it to showSplashInterstitial.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;

import java.util.concurrent.Callable;

public class MainActivityAdNavigator implements Callable {

    public final MustardSplashActivity owner;

    public MainActivityAdNavigator(MustardSplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        Intent mainIntent = new Intent(owner.context, MainActivity.class);
        owner.startActivity(mainIntent);
        owner.finish();
        owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        return null;
    }
}
