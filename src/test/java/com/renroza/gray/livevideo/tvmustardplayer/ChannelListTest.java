/*
 * Drives the channel list screen under Robolectric against the test backend. It covers opening the
 * list from a home category, filling its rows and the no-data cases. It also covers playing a row
 * in the YouTube or stream player, the row menu's download and report items, and YouTube id
 * extraction in other lists. The static helpers list, row, menu and started are shared by the
 * tests, which launch fresh activities and read their public fields directly. started always
 * checks the target of the next started intent before returning it, so a test that reaches the
 * wrong screen fails at that call.
 */
package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardHistoryUrlActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardListActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardPlayActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardReportActvity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSearchActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardYoutubePlayerActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;
import com.sun.net.httpserver.HttpServer;

import app.player.ui.core.common.utils.DatabaseHelper;
import app.video.adapters.SearchChannelAdapter;
import app.video.adapters.DownloadAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class ChannelListTest extends AppTestBase {
    /**
     * Permission name used both to grant storage access and to compare against the permissions the
     * activity requests.
     */
    static final String WES = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Launches the list for category id and waits until loading has settled either way: the
     * adapter is set on success, or the no-data text is shown on an empty or failed load.
     * Returning earlier would let assertions race the network callback.
     */
    static MustardListActivity list(String id) throws Exception {
        MustardListActivity a = launch(MustardListActivity.class, new Intent(context(), MustardListActivity.class).putExtra("Id", id));
        waitFor(() -> a.adapter != null || a.noDataText.getVisibility() == View.VISIBLE);
        return a;
    }

    // Row i of the list, once laid out.
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView rv, int i) throws Exception {
        // RecyclerView only creates holders for positions it has laid out, so it scrolls first and
        // then waits for layout; i must be below the item count or the condition never holds.
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return (T) rv.findViewHolderForAdapterPosition(i);
    }

    // Clicks the row's menu button and then item i of the popup it shows (0 download, 1 report).
    static void menu(DownloadAdapter.DownloadViewHolder h, int i) {
        // The click shows a popup window whose content is read back as the application's latest
        // popup, so no other popup may open between these two calls.
        h.menuButton.performClick();
        ListView l = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position and id are both i and no view is passed; 0 is the download item and 1 the
        // report item.
        l.performItemClick(null, i, i);
    }

    /**
     * Asserts the next activity started from a is the given screen and hands back its intent for
     * further checks; when nothing was started, next gives null and this throws
     * NullPointerException instead of failing the assertion.
     */
    static Intent started(android.app.Activity a, Class<?> screen) {
        Intent i = next(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    // A category row opens its channels (id as cat_id), rows show name, uploader, thumbnail; search and back.
    @Test
    public void categoryOpensChannelList() throws Exception {
        // Category row 1 (the second item) must carry id "2", which drives the list request; for
        // that id the backend gives two channels, the first "Cricket Live" by SamLee.
        MainActivity home = launch(MainActivity.class);
        waitFor(() -> home.categoryAdapter != null);
        row(home.categoryRecyclerView, 1).itemView.performClick();
        Intent i = started(home, MustardListActivity.class);
        assertEquals("2", i.getStringExtra("Id"));
        // Robolectric only records started intents, so the list screen is launched by hand from
        // the recorded intent.
        MustardListActivity a = launch(MustardListActivity.class, i);
        waitFor(() -> a.adapter != null);
        DownloadAdapter.DownloadViewHolder h = row(a.recyclerView, 0);
        assertEquals("Cricket Live", h.titleText.getText().toString());
        assertEquals("By : SamLee", h.uploaderText.getText().toString());
        assertNotNull(h.thumbnail.getDrawable());
        assertEquals(2, a.adapter.getItemCount());
        // Search opens the search screen, and back then finishes only this list.
        a.searchButton.performClick();
        started(a, MustardSearchActivity.class);
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    // No channels (success 0), an HTTP error, a failed call and offline all show the no-data text.
    @Test
    public void emptyFailedOrOfflineListShowsNoData() throws Exception {
        // Category "4" has no channels; the same variable is reused for each later case.
        MustardListActivity a = list("4");
        assertEquals(View.VISIBLE, a.noDataText.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        httpErrors();
        assertEquals(View.GONE, list("1").recyclerView.getVisibility());
        // Port 1 on loopback is used as an address whose call fails, so this launch goes through
        // the failure path rather than an HTTP error.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        a = list("1");
        assertEquals(View.VISIBLE, a.noDataText.getVisibility());
        assertEquals("No Data Found", a.noDataText.getText().toString());
        goOffline();
        // Launched without list() because the offline text is asserted as soon as launch returns,
        // with no wait.
        a = launch(MustardListActivity.class, new Intent(context(), MustardListActivity.class).putExtra("Id", "1"));
        assertEquals("No Internet Connection!!", a.noDataText.getText().toString());
        assertEquals(View.VISIBLE, a.noDataText.getVisibility());
    }

    // A YouTube row opens the YouTube player with its id, another the stream player with the list, which swaps players.
    @Test
    public void channelRowPlaysYoutubeOrStream() throws Exception {
        // In category 1, row 0 is a YouTube link and row 1 a stream link; the stream intent
        // carries the whole channel list as "mylist" and the row's URL as its data.
        MustardListActivity a = list("1");
        row(a.recyclerView, 0).itemView.performClick();
        assertEquals("aqz-KE-bpKQ", started(a, MustardYoutubePlayerActivity.class).getStringExtra("v_id"));
        row(a.recyclerView, 1).itemView.performClick();
        Intent i = started(a, MustardPlayActivity.class);
        List<?> l = i.getParcelableArrayListExtra("mylist");
        assertEquals(a.channels, l);
        assertEquals(a.channels.get(1).getChannelUrl(), i.getData().toString());
        // Inside the stream player, tapping row 2 of its own list starts a new player for that URL
        // and finishes the current one, so the players replace each other rather than stacking.
        MustardPlayActivity p = launch(MustardPlayActivity.class, i);
        row(p.rvChannels, 2).itemView.performClick();
        assertEquals(a.channels.get(2).getChannelUrl(), started(p, MustardPlayActivity.class).getData().toString());
        assertTrue(p.isFinishing());
    }

    // YouTube id extraction: the youtu.be form (watch?v= is in the test above) gives the 11-character id.
    @Test
    public void shortYoutubeLinkGivesId() throws Exception {
        // In category 2, row 1 is a youtu.be link whose path gives the same id as the watch?v=
        // link tested above.
        MustardListActivity a = list("2");
        row(a.recyclerView, 1).itemView.performClick();
        assertEquals("aqz-KE-bpKQ", started(a, MustardYoutubePlayerActivity.class).getStringExtra("v_id"));
    }

    // Without storage permission the download asks for it (code 101); the result toasts.
    @Test
    public void downloadAsksStoragePermission() throws Exception {
        // Without the permission, the download item on row 2 requests only WRITE_EXTERNAL_STORAGE,
        // with code 101.
        MustardListActivity a = list("1");
        menu(row(a.recyclerView, 2), 0);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(101, r.requestCode);
        assertArrayEquals(new String[]{WES}, r.requestedPermissions);
        // Results 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; the activity's callback
        // is called directly to check both toasts.
        a.onRequestPermissionsResult(101, r.requestedPermissions, new int[]{0});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(101, r.requestedPermissions, new int[]{-1});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    // With the permission a .mp4 downloads under the ring dialog, a .m3u8 is recorded, anything else refused.
    @Test
    public void downloadChoosesByLinkType() throws Exception {
        // Granted up front so the download goes straight to the link-type checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WES);
        // A 3000-byte body; the saved file must have exactly this length.
        byte[] data = new byte[3000];
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress()
        // to build the URL below.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", x -> { x.sendResponseHeaders(200, data.length); x.getResponseBody().write(data); x.close(); });
        s.start();
        try {
            MustardListActivity a = list("1");
            // After loading, row 2's channel is pointed at the local server; the saved file name
            // is checked below as ending in "Goal Replay.mp4".
            a.channels.get(2).setChannelUrl("http://127.0.0.1:" + s.getAddress().getPort() + "/v.mp4");
            menu(row(a.recyclerView, 2), 0);
            waitFor(() -> "Download completed successfully.".equals(ShadowToast.getTextOfLatestToast()));
            Dialog d = ShadowDialog.getLatestDialog();
            // The dialog shown during the download must contain the adapter's own progress bar
            // view.
            assertEquals(a.adapter.progressBar, d.findViewById(R.id.progress_bar_mp4));
            // Downloads are saved under the "Football Live HD" folder of external storage; exactly
            // one file there means nothing else was written.
            File[] f = new File(Environment.getExternalStorageDirectory(), "Football Live HD").listFiles();
            assertEquals(1, f.length);
            assertTrue(f[0].getName().endsWith("Goal Replay.mp4"));
            assertEquals(3000, f[0].length());
            // Row 1's .m3u8 link goes to recording: the adapter keeps its URL as downloadUrl and
            // "Football Live HD" as downloadName.
            menu(row(a.recyclerView, 1), 0);
            assertEquals(a.channels.get(1).getChannelUrl(), a.adapter.downloadUrl);
            assertEquals("Football Live HD", a.adapter.downloadName);
            // Row 0 holds the YouTube link, which is neither type, so it is refused with a toast.
            menu(row(a.recyclerView, 0), 0);
            assertEquals("You can't download this video.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assertion fails, so the server's port and thread do not outlive
            // the test.
            s.stop(0);
        }
    }

    /**
     * Two distinct 11-character ids, so a row that opens the other row's id is caught.
     */
    static final String[] IDS = {"aaaaaaaaaaa", "bbbbbbbbbbb"};

    // Taps both rows once both are bound: each must open its own id.
    static void tapsOpenOwnIds(RecyclerView rv, android.app.Activity a) throws Exception {
        // Binds row 1 first and row 0 last, so a click handler that took its id from the most
        // recent bind would open row 0's id for both rows.
        row(rv, 1);
        row(rv, 0);
        for (int i = 0; i < 2; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(IDS[i], started(a, MustardYoutubePlayerActivity.class).getStringExtra("v_id"));
        }
    }

    // Each YouTube row opens its own id, whichever row was bound last (stream player's list,
    // search results, history).
    @Test
    public void youtubeRowsOpenTheirOwnIds() throws Exception {
        // One two-entry list feeds three screens: the stream player's channel list, the search
        // adapter and the history database.
        ArrayList<ChannelDetail> list = new ArrayList<>();
        list.add(new ChannelDetail("1", "one", "https://youtu.be/" + IDS[0]));
        list.add(new ChannelDetail("2", "two", "https://youtu.be/" + IDS[1]));
        MustardPlayActivity p = launch(MustardPlayActivity.class, new Intent().putParcelableArrayListExtra("mylist", list));
        tapsOpenOwnIds(p.rvChannels, p);
        MustardSearchActivity s = launch(MustardSearchActivity.class);
        // searchRecyclerView is static; the test gives it a layout manager and adapter itself
        // instead of running a search.
        MustardSearchActivity.searchRecyclerView.setLayoutManager(new LinearLayoutManager(s));
        MustardSearchActivity.searchRecyclerView.setAdapter(new SearchChannelAdapter(s, list));
        tapsOpenOwnIds(MustardSearchActivity.searchRecyclerView, s);
        DatabaseHelper db = new DatabaseHelper(context());
        // Added in reverse order because history lists newest first, so list index i ends up at
        // row i.
        db.addChannel(" ", list.get(1).getChannelUrl());
        db.addChannel(" ", list.get(0).getChannelUrl());
        MustardHistoryUrlActivity h = launch(MustardHistoryUrlActivity.class);
        // Lets the history ListView lay out its children before getChildAt is used.
        advance(0);
        for (int i = 0; i < 2; i++) {
            h.listview.getChildAt(i).findViewById(R.id.txt_videoURL).performClick();
            assertEquals(IDS[i], started(h, MustardYoutubePlayerActivity.class).getStringExtra("v_id"));
        }
    }

    // A download that fails is not reported as done.
    @Test
    public void failedDownloadIsNotReportedAsDone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WES);
        MustardListActivity a = list("1");
        // Port 1 on loopback makes the download fail; the test waits for any toast and then
        // requires the failure text.
        a.channels.get(2).setChannelUrl("http://127.0.0.1:1/v.mp4");
        menu(row(a.recyclerView, 2), 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed.", ShadowToast.getTextOfLatestToast());
    }

    // The row menu's report item opens the report screen with the row's uploader, name and id.
    @Test
    public void reportMenuOpensReportScreen() throws Exception {
        MustardListActivity a = list("1");
        // Menu item 1 is report; row 1 of category 1 has uploader Ana, name "Football Live HD" and
        // id "2".
        menu(row(a.recyclerView, 1), 1);
        Intent i = started(a, MustardReportActvity.class);
        assertEquals("Ana", i.getStringExtra("uploadUser"));
        assertEquals("Football Live HD", i.getStringExtra("channelName"));
        assertEquals("2", i.getStringExtra("chId"));
    }
}
