/*
 * Click listener that dismisses the exitDialog of the MainActivity it was built with.
 */
package app.ui.callbacks;

import android.view.View;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // exitDialog must already be set when the click arrives.
        this.activity.exitDialog.dismiss();
    }

    public DismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
