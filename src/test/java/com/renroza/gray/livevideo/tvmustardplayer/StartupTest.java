package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardIntroPlayerActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSplashActivity;
import com.renroza.gray.livevideo.tvmustardplayer.utils.FootballClass;

import app.common.base.BaseActivity;
import app.ui.theme.util.SessionManager;
import d.k.g2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartupTest extends AppTestBase {

    // The push service gets the manifest's app id and the project number without its prefix.
    @Test
    public void appStartHandsPushServiceItsIds() {
        assertTrue(context() instanceof FootballClass);
        assertEquals("00000000-0000-4000-8000-000000000000", g2.appId);
        assertEquals("123456789012", g2.senderId);
        assertEquals(g2.n.Notification, g2.G.e);
    }

    // A new device registers, stores its id as "regId" and reaches home after 4 s.
    @Test
    public void newDeviceRegistersAndOpensHomeAfterFourSeconds() throws Exception {
        MustardSplashActivity splash = launch(MustardSplashActivity.class);
        waitFor(() -> !new SessionManager(splash).getUserId().equals(""));
        assertEquals(backend.users.get(backend.users.size() - 1)[0], new SessionManager(splash).getUserId());
        advance(3900);
        assertNull(next(splash));
        advance(200);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // Offline: the no-internet toast and no request.
    @Test
    public void offlineSplashToastsAndSendsNothing() throws Exception {
        int users = backend.users.size();
        goOffline();
        MustardSplashActivity splash = launch(MustardSplashActivity.class);
        Thread.sleep(300);
        advance(5000);
        assertEquals(splash.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertEquals(users, backend.users.size());
        assertNull(next(splash));
    }

    // A known device goes through the log table with its stored id and then home.
    @Test
    public void knownDeviceLogsVisitAndOpensHome() throws Exception {
        MustardSplashActivity first = launch(MustardSplashActivity.class);
        waitFor(() -> !new SessionManager(first).getUserId().equals(""));
        String id = new SessionManager(first).getUserId();
        MustardSplashActivity second = launch(MustardSplashActivity.class);
        Intent[] home = new Intent[1];
        waitFor(() -> { advance(4000); return (home[0] = next(second)) != null; });
        assertTrue(backend.visits.contains(id));
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
    }

    // An id the backend doesn't know (success 0) keeps the splash.
    @Test
    public void unknownStoredIdStaysOnSplash() throws Exception {
        new SessionManager(context()).editor.putString("regId", "999").commit();
        int users = backend.users.size();
        MustardSplashActivity splash = launch(MustardSplashActivity.class);
        Thread.sleep(500);
        advance(5000);
        assertNull(next(splash));
        assertEquals(users, backend.users.size());
    }

    // An HTTP error on registration or on the log table keeps the splash; a
    // registration that fails for want of a network says so.
    @Test
    public void httpErrorOrFailedRegistrationStaysOnSplash() throws Exception {
        httpErrors();
        MustardSplashActivity splash = launch(MustardSplashActivity.class);
        new SessionManager(context()).editor.putString("regId", "1").commit();
        MustardSplashActivity known = launch(MustardSplashActivity.class);
        Thread.sleep(500);
        advance(5000);
        assertNull(next(splash));
        assertNull(next(known));
        new SessionManager(context()).editor.putString("regId", "").commit();
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        MustardSplashActivity failed = launch(MustardSplashActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(failed.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertNull(next(failed));
    }

    // An answer of the app service opens the intro player with that address.
    @Test
    public void appServiceAnswerOpensIntroPlayer() {
        BaseActivity.appServiceAnswer = "http://127.0.0.1/intro.m3u8";
        try {
            Intent intent = next(launch(MainActivity.class));
            assertEquals(MustardIntroPlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Uri.parse("http://127.0.0.1/intro.m3u8"), intent.getData());
            assertEquals("http://127.0.0.1/intro.m3u8", intent.getStringExtra("URL"));
        } finally {
            BaseActivity.appServiceAnswer = null;
        }
    }

    // The screens write the default ad settings, which the ad SDK reads back.
    @Test
    public void screensWriteDefaultAdSettings() {
        MainActivity home = launch(MainActivity.class);
        assertEquals("YOUR_APP_KEY", home.defaultIds.getAppId());
        assertEquals("YOUR_PLACEMENT_ID", home.adsPrefernce.extraPara1());
        assertEquals("YOUR_PLACEMENT_ID", home.adsPrefernce.extraPara2());
    }
}
