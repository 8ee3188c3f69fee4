/*
 * Prints a trace of two starts from the splash screen to home, for reading rather than asserting.
 * Each start prints the stored user id before and after the splash, the splash texts, the screen
 * the splash opens, and the home categories or no-data text. Nothing is reset between the starts,
 * so the second shows what the first left in SessionManager.
 */
package com.renroza.gray.livevideo.tvmustardplayer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryDetail;

import app.ui.theme.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's run: starts the app twice from its launcher against the backend that backend.url
 * names (started by the README's command) and prints what the screens show on the way home.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
    @Test
    public void run() throws Exception {
        System.out.println("backend: " + System.getProperty("backend.url"));
        for (int start = 1; start <= 2; start++) {
            String stored = new SessionManager(AppTestBase.context()).getUserId();
            System.out.println("start " + start + ", stored user id: \"" + stored + "\"");
            MustardSplashActivity splash = AppTestBase.launch(MustardSplashActivity.class);
            System.out.println("  splash shows: " + texts(splash.findViewById(android.R.id.content)));
            // One-element array so the lambda can assign the intent; each poll advances the clock
            // by 500 until the splash has started something.
            Intent[] home = new Intent[1];
            AppTestBase.waitFor(() -> { AppTestBase.advance(500); return (home[0] = AppTestBase.next(splash)) != null; });
            System.out.println("  stored user id now: \"" + new SessionManager(splash).getUserId() + "\", opens " + home[0].getComponent().getShortClassName());
            MainActivity main = AppTestBase.launch(MainActivity.class, home[0]);
            // Waits for either the categories to load or the no-data text to appear, then prints
            // whichever is shown.
            AppTestBase.waitFor(() -> main.categories != null || main.noDataText.getVisibility() == View.VISIBLE);
            if (main.categories != null) for (CategoryDetail c : main.categories) System.out.println("  home shows category: " + c.getName());
            else System.out.println("  home shows: " + main.noDataText.getText());
        }
    }

    /**
     * Depth-first concatenation of the text of every TextView under view, each followed by a
     * space; views that are neither text nor group add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        String all = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }
}
