/*
 * Covers the home screen: filling the category grid from the backend, choosing the social URL, and
 * the empty, failed and offline states. It also covers the add entry points, the navigation drawer
 * items and back handling with the exit dialog. Each test launches MainActivity and reads its
 * public fields; opened and drawerOpen are helpers for intent targets and drawer state.
 */
package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.football.videoplayer.live.hd.R;
import com.google.gson.Gson;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardDirectPlayUrlActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardHistoryUrlActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardRequestListActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardUploadURLActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryResponse;

import app.ui.callbacks.CategoryCallback;
import app.ui.callbacks.ChannelUrlCallback;
import app.ui.theme.util.AppDialogs;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import retrofit2.Response;

public class HomeTest extends AppTestBase {

    /**
     * Class name of the next started activity; throws NullPointerException when none was started.
     */
    static String opened(MainActivity a) {
        return next(a).getComponent().getClassName();
    }

    // the drawer slides on drawing frames, which Robolectric does not draw: step it by hand
    static boolean drawerOpen(MainActivity a) {
        // Advancing the clock makes the next scroll step due, and computeScroll applies it;
        // waitFor calls this repeatedly until the drawer reaches the expected state.
        advance(50);
        a.drawerLayout.computeScroll();
        return a.drawerLayout.isDrawerOpen(8388611);
    }

    // The category grid is filled from the backend, two to a row; the social URL is selected.
    @Test
    public void homeFillsCategoryGridTwoToARow() throws Exception {
        MainActivity a = launch(MainActivity.class);
        // Both conditions are awaited because the categories and the social URL come from separate
        // callbacks that can finish in either order.
        waitFor(() -> a.categoryRecyclerView.getChildCount() > 0 && a.selectedUrl != null);
        assertEquals(4, a.categoryRecyclerView.getAdapter().getItemCount());
        // A span count of 2 is what puts two categories on each row.
        assertEquals(2, ((GridLayoutManager) a.categoryRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals("Football", ((TextView) a.categoryRecyclerView.getChildAt(0).findViewById(R.id.tv_catName)).getText().toString());
        assertEquals(View.GONE, a.noDataText.getVisibility());
        assertEquals("https://t.me/example_community", a.selectedUrl);
    }

    // An empty or failed (success 0) answer shows the no-data text, a failed call only closes
    // the loading dialog, offline shows its own text; an empty social message selects "yamiit".
    @Test
    public void emptyFailedAndOfflineShowNoDataText() throws Exception {
        // A tab-separated data file holding only a "social" row whose middle field is empty, so
        // the backend started from it returns no categories and an empty social message.
        Path data = Files.createTempFile("empty", ".tsv");
        Files.write(data, "social\t\thttp://127.0.0.1/x\n".getBytes());
        Backend empty = Backend.start(0, data);
        System.setProperty("backend.url", "http://127.0.0.1:" + empty.port() + "/api/");
        MainActivity a = launch(MainActivity.class);
        waitFor(() -> a.noDataText.getVisibility() == View.VISIBLE && a.selectedUrl != null);
        // Stopped once both results have arrived; the later launches point at other addresses.
        empty.stop();
        assertEquals(View.GONE, a.categoryRecyclerView.getVisibility());
        assertEquals("yamiit", a.selectedUrl);

        // Port 1 on loopback makes the category call fail; that path only closes the loading
        // dialog and leaves the no-data text hidden.
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        MainActivity failed = launch(MainActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(View.GONE, failed.noDataText.getVisibility());
        // CategoryCallback is then fed a success-0 body directly, with a null call, to reach the
        // branch the failing address cannot produce.
        new CategoryCallback(failed).onResponse(null, Response.success(new Gson().fromJson("{\"success\":0}", CategoryResponse.class)));
        assertEquals(View.VISIBLE, failed.noDataText.getVisibility());
        assertEquals(View.GONE, failed.categoryRecyclerView.getVisibility());

        // The offline text is asserted right after launch, with no wait.
        goOffline();
        MainActivity offline = launch(MainActivity.class);
        assertEquals("No Internet Connection!!", offline.noDataText.getText().toString());
        assertEquals(View.VISIBLE, offline.noDataText.getVisibility());
        assertEquals(View.GONE, offline.categoryRecyclerView.getVisibility());
    }

    // An HTTP error status shows the no-data text and closes the loading dialog; so does a
    // failed social URL call.
    @Test
    public void httpErrorShowsNoDataAndClosesLoading() throws Exception {
        httpErrors();
        MainActivity a = launch(MainActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> a.noDataText.getVisibility() == View.VISIBLE);
        // Waiting on the no-data text does not cover the social URL call, so real time passes and
        // the clock advances before the dialog and selectedUrl are checked.
        Thread.sleep(300);
        advance(100);
        assertFalse(loading.isShowing());
        assertNull(a.selectedUrl);
        // A progress dialog is shown by hand so onFailure has one to close; a null progressDialog
        // afterwards shows it was dismissed and cleared.
        AppDialogs.showProgress(a);
        new ChannelUrlCallback(a).onFailure(null, new IOException("no network"));
        assertNull(AppDialogs.progressDialog);
    }

    // The add button and the action_add menu item open the request-a-URL screen.
    @Test
    public void addButtonAndMenuItemOpenRequestScreen() {
        MainActivity a = launch(MainActivity.class);
        a.iv_add.performClick();
        assertEquals(MustardUploadURLActivity.class.getName(), opened(a));
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_add));
        assertEquals(MustardUploadURLActivity.class.getName(), opened(a));
    }

    // Each drawer item opens its screen; home stays.
    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity a = launch(MainActivity.class);
        // Each pair is a drawer label and the screen it must open; Home has null because it opens
        // nothing.
        String[][] items = {{"Play URL", MustardDirectPlayUrlActivity.class.getName()},
                {"History", MustardHistoryUrlActivity.class.getName()},
                {"My Requests", MustardRequestListActivity.class.getName()}, {"Home", null}};
        for (String[] item : items) {
            ArrayList<View> found = new ArrayList<>();
            a.navigationView.findViewsWithText(found, item[0], View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            if (item[1] != null) assertEquals(item[1], opened(a));
        }
        // Every opened intent was already consumed in the loop, so a null here shows Home started
        // nothing; Home stays checked and the activity stays open.
        assertNull(next(a));
        assertEquals(R.id.nav_home, a.navigationView.getCheckedItem().getItemId());
        assertFalse(a.isFinishing());
    }

    // The menu button opens the drawer, back closes it, then back asks before exiting.
    @Test
    public void menuOpensDrawerAndBackClosesItOrAsksToExit() throws Exception {
        MainActivity a = launch(MainActivity.class);
        a.menuButton.performClick();
        waitFor(() -> drawerOpen(a));
        // With the drawer open, back only closes it and creates no exit dialog.
        a.onBackPressed();
        waitFor(() -> !drawerOpen(a));
        assertNull(a.exitDialog);

        // With the drawer closed, back shows the exit dialog; cancel dismisses it and keeps the
        // activity.
        a.onBackPressed();
        Dialog d = a.exitDialog;
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_cancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        // A third back shows the dialog again, and exit finishes the activity.
        a.onBackPressed();
        a.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(a.isFinishing());
    }
}
