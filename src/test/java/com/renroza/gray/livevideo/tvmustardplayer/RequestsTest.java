/*
 * Tests the request-a-URL flow and the user's request list against the test backend, whose
 * requests list records each submitted request as a string array. upload launches a fresh upload
 * screen, fills the input and taps submit, then returns the activity so its started intents can be
 * checked.
 */
package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardHelpActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardIntroPlayerActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardRequestListActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardUploadURLActivity;

import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RequestsTest extends AppTestBase {

    static MustardUploadURLActivity upload(String url) {
        MustardUploadURLActivity u = launch(MustardUploadURLActivity.class);
        u.urlInput.setText(url);
        u.submitButton.performClick();
        return u;
    }

    // The request goes under the stored user id with url "na" and opens home; tv_help opens help.
    @Test
    public void requestIsSentUnderUserAndOpensHome() throws Exception {
        // Stores user id "7" under "regId"; commit writes it before the upload screen reads it.
        new SessionManager(context()).editor.putString("regId", "7").commit();
        MustardUploadURLActivity u = upload("http://127.0.0.1/new.m3u8");
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = next(u)) != null);
        // The newest recorded request; fields 1 to 3 must be the URL, "na" and the user id, while
        // field 0 is not checked.
        String[] r = backend.requests.get(backend.requests.size() - 1);
        assertArrayEquals(new String[]{"http://127.0.0.1/new.m3u8", "na", "7"}, Arrays.copyOfRange(r, 1, 4));
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
        u.helpText.performClick();
        assertEquals(MustardHelpActivity.class.getName(), next(u).getComponent().getClassName());
    }

    // Empty and non-http input toast and send nothing; a failed call or an HTTP error says try
    // again; offline sends nothing.
    @Test
    public void badOrUnsentRequests() throws Exception {
        // Baseline count; the final check requires that no step in this test added a recorded
        // request.
        int n = backend.requests.size();
        upload("");
        assertEquals("Please Enter Url! ", ShadowToast.getTextOfLatestToast());
        upload("www.example.com");
        assertEquals("Invalid Url!!", ShadowToast.getTextOfLatestToast());
        // Rejected input never shows a progress dialog.
        assertNull(AppDialogs.progressDialog);
        String url = System.getProperty("backend.url");
        // Saved and restored before the offline step, so a request sent while offline would reach
        // the real backend and be counted.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        MustardUploadURLActivity u = upload("https://127.0.0.1/a.m3u8");
        waitFor(() -> AppDialogs.progressDialog == null);
        assertEquals("Please try again later!!", ShadowToast.getTextOfLatestToast());
        assertNull(next(u));
        httpErrors();
        u = upload("https://127.0.0.1/c.m3u8");
        waitFor(() -> AppDialogs.progressDialog == null);
        assertEquals("Please try again later!!", ShadowToast.getTextOfLatestToast());
        assertNull(next(u));
        System.setProperty("backend.url", url);
        goOffline();
        upload("https://127.0.0.1/b.m3u8");
        // Real time passes and the clock advances so that any late toast or request shows up
        // before the checks.
        Thread.sleep(300);
        advance(100);
        assertEquals(u.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertEquals(n, backend.requests.size());
    }

    // The user's requests newest first; a pending one toasts, a fulfilled one opens the intro player.
    @Test
    public void requestListNewestFirst() throws Exception {
        new SessionManager(context()).editor.putString("regId", "1").commit();
        // A pending request for user 1 with id "99", added after the backend's own entries, so
        // newest-first order puts it at row 0 ahead of the fulfilled one.
        backend.requests.add(new String[]{"99", "Pending One", "na", "1"});
        MustardRequestListActivity l = launch(MustardRequestListActivity.class);
        waitFor(() -> l.requestAdapter != null);
        View pending = SearchReportTest.row(MustardRequestListActivity.requestRecyclerView, 0).itemView;
        View done = SearchReportTest.row(MustardRequestListActivity.requestRecyclerView, 1).itemView;
        assertEquals(2, l.requestAdapter.getItemCount());
        assertEquals("Pending One", ((TextView) pending.findViewById(R.id.title_small)).getText().toString());
        assertEquals("Sports Channel One", ((TextView) done.findViewById(R.id.title_small)).getText().toString());
        // The pending row toasts and starts nothing; the fulfilled row opens the intro player with
        // its URL both as the "URL" extra and as the intent data.
        pending.performClick();
        assertEquals("Request is Pending.", ShadowToast.getTextOfLatestToast());
        assertNull(next(l));
        done.performClick();
        Intent i = next(l);
        String a = "https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8";
        assertEquals(MustardIntroPlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(a, i.getStringExtra("URL"));
        assertEquals(Uri.parse(a), i.getData());
    }

    // An HTTP error shows the empty text; offline shows "No Internet Connection!!" instead of the list.
    @Test
    public void httpErrorOrOfflineRequestList() throws Exception {
        // requestResultText and requestRecyclerView are static, so they are read from the class
        // after each launch.
        httpErrors();
        launch(MustardRequestListActivity.class);
        waitFor(() -> MustardRequestListActivity.requestResultText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MustardRequestListActivity.requestRecyclerView.getVisibility());
        goOffline();
        launch(MustardRequestListActivity.class);
        assertEquals("No Internet Connection!!", MustardRequestListActivity.requestResultText.getText().toString());
        assertEquals(View.VISIBLE, MustardRequestListActivity.requestResultText.getVisibility());
        assertEquals(View.GONE, MustardRequestListActivity.requestRecyclerView.getVisibility());
    }
}
