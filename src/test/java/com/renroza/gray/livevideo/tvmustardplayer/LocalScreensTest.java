/*
 * Tests the screens that work without the backend: direct URL play with history saving, the
 * history list with delete confirmation, the help links including the Telegram check, and the
 * players reading the address their intent carries. The static direct field lets play drive
 * whichever direct-play activity the current test launched, so it must be set first. rows counts
 * the MyChannel table, which the history and direct-play screens share.
 */
package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.*;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import app.common.base.BaseActivity;
import app.player.ui.core.common.utils.DatabaseHelper;
import app.video.adapters.ChannelClickListener;
import app.video.adapters.DownloadAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LocalScreensTest extends AppTestBase {

    static MustardDirectPlayUrlActivity direct;

    /**
     * Types the URL and taps play; returns the next started intent, or null when the input was
     * rejected.
     */
    static Intent play(String url) {
        direct.et_url.setText(url);
        direct.btn_play.performClick();
        return next(direct);
    }

    /**
     * Counts every row of the MyChannel table in the helper's database.
     */
    static long rows() {
        return DatabaseUtils.queryNumEntries(new DatabaseHelper(context()).getReadableDatabase(), "MyChannel");
    }

    static void assertOpens(Class<?> screen, Intent i) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }

    /**
     * Lets the ListView lay out before the child at index row is looked up and its view clicked.
     */
    static Intent tap(MustardHistoryUrlActivity h, int row, int view) {
        advance(0);
        h.listview.getChildAt(row).findViewById(view).performClick();
        return next(h);
    }

    // Empty/invalid input toasts; YouTube -> YouTube player with its own id, else URL player;
    // saved once; back goes back once.
    @Test
    public void directPlayUrlChecksOpensAndSavesOnce() {
        direct = launch(MustardDirectPlayUrlActivity.class);
        // Empty input and an address without a scheme are rejected with toasts and start nothing.
        assertEquals(null, play(""));
        assertEquals("Please Enter Url! ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, play("www.example.com/a.mp4"));
        assertEquals("Invalid Url!!", ShadowToast.getTextOfLatestToast());
        Intent i = play("http://127.0.0.1/a.m3u8");
        assertOpens(MustardURLPlayActivity.class, i);
        assertEquals(Uri.parse("http://127.0.0.1/a.m3u8"), i.getData());
        i = play("https://youtu.be/abcdefghijk");
        assertOpens(MustardYoutubePlayerActivity.class, i);
        assertEquals("abcdefghijk", i.getStringExtra("v_id"));
        DatabaseHelper db = new DatabaseHelper(context());
        assertTrue(db.containsUrl("http://127.0.0.1/a.m3u8"));
        assertTrue(db.containsUrl("https://youtu.be/abcdefghijk"));
        // Two valid URLs were saved; replaying both leaves the count at 2, so a URL already
        // present is not saved again.
        assertEquals(2, rows());
        play("https://youtu.be/abcdefghijk");
        play("http://127.0.0.1/a.m3u8");
        assertEquals(2, rows());
        // "short" is not an 11-character id, so the player is still opened, with an empty id.
        assertEquals("", play("https://youtu.be/short").getStringExtra("v_id"));
        int[] backs = {0};
        // An enabled callback is added to the dispatcher; the count of 1 shows that back reaches
        // the dispatcher exactly once.
        direct.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backs[0]++;
            }
        });
        direct.onBackPressed();
        assertEquals(1, backs[0]);
    }

    // Empty text, newest first, tapping plays, delete asks; cancel keeps, confirm removes.
    @Test
    public void historyListsPlaysAndDeletes() {
        MustardHistoryUrlActivity h = launch(MustardHistoryUrlActivity.class);
        // An empty database shows the empty text and hides the list.
        assertEquals(View.VISIBLE, h.tv_norequest.getVisibility());
        assertEquals(View.GONE, h.listview.getVisibility());
        DatabaseHelper db = new DatabaseHelper(context());
        db.addChannel(" ", "https://youtu.be/abcdefghijk");
        db.addChannel(" ", "http://127.0.0.1/b.mp4");
        // Relaunched so the list is read from the database again.
        h = launch(MustardHistoryUrlActivity.class);
        assertEquals(View.GONE, h.tv_norequest.getVisibility());
        assertEquals(2, h.listview.getAdapter().getCount());
        // b.mp4 was added last but sits at index 0, so the newest entry comes first.
        assertEquals("http://127.0.0.1/b.mp4", h.myList.get(0).getChannelUrl());
        Intent i = tap(h, 0, R.id.txt_videoURL);
        assertOpens(MustardURLPlayActivity.class, i);
        assertEquals(Uri.parse("http://127.0.0.1/b.mp4"), i.getData());
        i = tap(h, 1, R.id.txt_videoURL);
        assertOpens(MustardYoutubePlayerActivity.class, i);
        assertEquals("abcdefghijk", i.getStringExtra("v_id"));

        // Delete first asks for confirmation; cancel leaves both the table and the list at 2.
        tap(h, 0, R.id.img_delete);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, rows());
        assertEquals(2, h.listview.getAdapter().getCount());

        tap(h, 0, R.id.img_delete);
        d = ShadowDialog.getLatestDialog();
        // btn_exit confirms: the row is removed from the table and the adapter, and after layout
        // only one child view remains.
        d.findViewById(R.id.btn_exit).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, rows());
        assertFalse(db.containsUrl("http://127.0.0.1/b.mp4"));
        assertEquals(1, h.listview.getAdapter().getCount());
        advance(0);
        assertEquals(1, h.listview.getChildCount());
        assertEquals("https://youtu.be/abcdefghijk", h.myList.get(0).getChannelUrl());
    }

    // Help video plays extraPara1, help pages open, Telegram when installed else a toast.
    @Test
    public void helpOpensVideoPagesAndTelegram() {
        MustardHelpActivity h = launch(MustardHelpActivity.class);
        // The video item starts the URL player, whose data must be exactly the string the help
        // screen supplies.
        h.video.performClick();
        Intent i = next(h);
        assertOpens(MustardURLPlayActivity.class, i);
        assertEquals(Uri.parse("YOUR_PLACEMENT_ID"), i.getData());
        h.playurl.performClick();
        assertOpens(TvHelpPlayUrlActivity.class, next(h));
        h.requestedurl.performClick();
        assertOpens(TvHelpRequestUrlActivity.class, next(h));

        // Without Telegram installed, the join item toasts and starts nothing; after the package
        // is registered with the shadow package manager, it opens a tg: view intent.
        h.joinCommunity.performClick();
        assertEquals("not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(h));
        PackageInfo p = new PackageInfo();
        p.packageName = "org.telegram.messenger";
        shadowOf(h.getPackageManager()).installPackage(p);
        h.joinCommunity.performClick();
        i = next(h);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("tg://resolve?domain=YOUR_PLACEMENT_ID"), i.getData());
    }

    // Each player plays the address (or YouTube id) its caller's intent gives it.
    @Test
    public void playersPlayWhatTheyAreGiven() {
        direct = launch(MustardDirectPlayUrlActivity.class);
        // Each player is launched from the intent its caller produced, so this checks the whole
        // handoff.
        MustardURLPlayActivity u = launch(MustardURLPlayActivity.class, play("http://127.0.0.1/u.m3u8"));
        assertEquals("http://127.0.0.1/u.m3u8", shadowOf(u.videoView).getVideoURIString());
        MustardYoutubePlayerActivity y = launch(MustardYoutubePlayerActivity.class,
                play("https://www.youtube.com/watch?v=abcdefghijk&t=5"));
        assertEquals("https://www.youtube.com/embed/abcdefghijk", shadowOf(y.webView).getLastLoadedUrl());

        ArrayList<ChannelDetail> list = new ArrayList<>();
        list.add(new ChannelDetail("1", "one", "http://127.0.0.1/s.m3u8"));
        // Calls the stream row's click listener directly with a null view; it starts the stream
        // player from the direct-play activity.
        new ChannelClickListener(new DownloadAdapter(direct, list), "http://127.0.0.1/s.m3u8", 0, list.get(0)).onClick(null);
        MustardPlayActivity s = launch(MustardPlayActivity.class, next(direct));
        assertEquals("http://127.0.0.1/s.m3u8", shadowOf(s.videoView).getVideoURIString());

        // appServiceAnswer is static on BaseActivity and makes MainActivity start the intro player
        // with this address; the finally block resets it so later tests are unaffected.
        BaseActivity.appServiceAnswer = "http://127.0.0.1/intro.m3u8";
        try {
            Intent i = next(launch(MainActivity.class));
            MustardIntroPlayerActivity p = launch(MustardIntroPlayerActivity.class, i);
            assertEquals("http://127.0.0.1/intro.m3u8", shadowOf(p.videoView).getVideoURIString());
        } finally {
            BaseActivity.appServiceAnswer = null;
        }
    }
}
