/*
 * Click listener that finishes the MainActivity it was built with, closing that screen.
 */
package app.ui.callbacks;

import android.view.View;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Only this activity finishes; other activities in the task stay.
        this.activity.finish();
    }

    public FinishClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
