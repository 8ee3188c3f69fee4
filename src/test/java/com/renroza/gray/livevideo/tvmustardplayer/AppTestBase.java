/*
 * Base for Robolectric tests that call a local HTTP backend. The backend starts once per test
 * class and stops after it. Before each test the backend.url property points back at /api/. The
 * helpers launch screens through their lifecycle, run the main looper while waiting, move its
 * clock, take away the network and read the next started Intent.
 */
package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import backend.Backend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in on a loopback port and points the app's API at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The data path is resolved against the working directory the tests run in; URLs use
        // whatever port() reports, not the 0 passed here.
        backend = Backend.start(0, Paths.get("stubs/backend/data.tsv"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() {
        // Runs before every test, so an httpErrors call in an earlier test does not carry over.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/api/");
    }

    /** Points the app's API at a path the backend has no context for: every call answers 404 with no body. */
    public static void httpErrors() {
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/missing/");
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the activity is fully
        // shown when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(context(), screen));
    }

    /** Lets the main looper run until done holds (the backend's answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        // Tries up to 500 rounds of a 10 ms sleep, about five seconds plus looper work, idling the
        // main looper each round so posted callbacks run. The condition is checked once before the
        // first sleep.
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            met = done.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    public static void advance(long ms) {
        // Moves the paused main looper's clock forward and runs the delayed tasks that fall due
        // within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void goOffline() {
        // With no active network, AppDialogs.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static Intent next(Activity activity) {
        // Removes and returns the oldest started Intent not yet read; null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
