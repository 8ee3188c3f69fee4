package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardPlayActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardReportActvity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSearchActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardYoutubePlayerActivity;

import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;
import app.video.adapters.SearchChannelAdapter;
import app.video.adapters.PopupMenuItemClickListener;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchReportTest extends AppTestBase {

    static MustardSearchActivity search(String text) throws Exception {
        MustardSearchActivity s = launch(MustardSearchActivity.class);
        s.searchView.setQuery(text, false);
        waitFor(() -> AppDialogs.progressDialog == null);
        return s;
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    static Intent clicked(MustardSearchActivity s, int i) {
        row(MustardSearchActivity.searchRecyclerView, i).itemView.performClick();
        return next(s);
    }

    // One character sends nothing; two or more search and fill rv_search.
    @Test
    public void searchNeedsTwoCharactersAndFillsList() throws Exception {
        MustardSearchActivity s = search("C");
        Thread.sleep(300);
        advance(100);
        assertNull(s.searchAdapter);
        assertNull(ShadowToast.getTextOfLatestToast());
        s.searchView.setQuery("Cr", false);
        waitFor(() -> s.searchAdapter != null);
        assertEquals(2, MustardSearchActivity.searchRecyclerView.getAdapter().getItemCount());
        assertEquals("Cricket Live", s.channels.get(0).getChannelName());
    }

    // No result or an HTTP error shows tv_search_res, a hit shows the list again; a failed call toasts its message.
    @Test
    public void searchWithoutResultOrFailing() throws Exception {
        MustardSearchActivity s = search("zz");
        assertEquals(View.VISIBLE, MustardSearchActivity.searchResultText.getVisibility());
        assertEquals(View.GONE, MustardSearchActivity.searchRecyclerView.getVisibility());
        s.searchView.setQuery("Cr", false);
        waitFor(() -> s.searchAdapter != null);
        assertEquals(View.VISIBLE, MustardSearchActivity.searchRecyclerView.getVisibility());
        assertEquals(View.GONE, MustardSearchActivity.searchResultText.getVisibility());
        httpErrors();
        s.searchView.setQuery("Cri", false);
        waitFor(() -> AppDialogs.progressDialog == null);
        assertEquals(View.VISIBLE, MustardSearchActivity.searchResultText.getVisibility());
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        s.searchView.setQuery("Goal", false);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
    }

    // Search results: a YouTube row opens the YouTube player with its id, another the stream player with the list.
    @Test
    public void searchResultRowsPlay() throws Exception {
        MustardSearchActivity s = search("Cr");
        Intent stream = clicked(s, 0);
        assertEquals(MustardPlayActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(2, stream.getParcelableArrayListExtra("mylist").size());
        Intent yt = clicked(s, 1);
        assertEquals(MustardYoutubePlayerActivity.class.getName(), yt.getComponent().getClassName());
        assertEquals("aqz-KE-bpKQ", yt.getStringExtra("v_id"));
    }

    static List<String> filtered(SearchChannelAdapter adapter, String text) throws Exception {
        boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        waitFor(() -> done[0]);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.visibleChannels.get(i).getChannelName());
        return names;
    }

    // The search list's filter keeps, in order, the names holding the text in any case, and a
    // tap plays the row shown; an empty text shows all again.
    @Test
    public void searchListFilterNarrowsAndRestores() throws Exception {
        MustardSearchActivity s = search("li");
        SearchChannelAdapter adapter = (SearchChannelAdapter) MustardSearchActivity.searchRecyclerView.getAdapter();
        assertEquals(Arrays.asList("Football Live HD", "Cricket Live", "World News Live"), filtered(adapter, "LIVE"));
        Intent stream = clicked(s, 0);
        assertEquals("https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8", stream.getData().toString());
        assertEquals("Football Live HD", stream.getStringExtra("name"));
        assertEquals(Arrays.asList("Match Highlights", "Football Live HD", "Cricket Live", "World News Live"), filtered(adapter, ""));
    }

    static Intent reportIntent() throws Exception {
        MustardSearchActivity s = search("Cricket Live");
        SearchChannelAdapter.ChannelViewHolder h = (SearchChannelAdapter.ChannelViewHolder) row(MustardSearchActivity.searchRecyclerView, 0);
        assertTrue(new PopupMenuItemClickListener(h).onMenuItemClick(new RoboMenuItem(R.id.action_popup_edit)));
        return next(s);
    }

    // Search: the row's report item opens the report screen with uploader, channel name and id.
    @Test
    public void searchRowReportOpensReportScreen() throws Exception {
        Intent i = reportIntent();
        assertEquals(MustardReportActvity.class.getName(), i.getComponent().getClassName());
        assertEquals("Sam", i.getStringExtra("uploadUser"));
        assertEquals("Cricket Live", i.getStringExtra("channelName"));
        assertEquals("4", i.getStringExtra("chId"));
    }

    // Empty name toasts; the report reaches the backend and success 1 shows its message and opens home.
    @Test
    public void reportIsSentAndOpensHome() throws Exception {
        new SessionManager(context()).editor.putString("regId", "5").commit();
        MustardReportActvity r = launch(MustardReportActvity.class, reportIntent());
        int n = backend.reports.size();
        r.channelNameInput.setText("");
        r.reportButton.performClick();
        assertEquals("Please Enter Channel Name", ShadowToast.getTextOfLatestToast());
        r.channelNameInput.setText("Cricket Live");
        r.reportButton.performClick();
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = next(r)) != null);
        assertArrayEquals(new String[]{"Cricket Live", "5", "4"}, backend.reports.get(n));
        assertEquals(n + 1, backend.reports.size());
        assertEquals("Report received", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
    }

    // A failed report call or an HTTP error stays on the report screen; offline sends nothing.
    @Test
    public void failedOrOfflineReportStays() throws Exception {
        MustardReportActvity r = launch(MustardReportActvity.class, reportIntent());
        int n = backend.reports.size();
        String url = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:1/api/");
        r.reportButton.performClick();
        waitFor(() -> AppDialogs.progressDialog == null);
        assertNull(next(r));
        assertFalse(r.isFinishing());
        httpErrors();
        r.reportButton.performClick();
        waitFor(() -> AppDialogs.progressDialog == null);
        Thread.sleep(300);
        advance(100);
        assertNull(next(r));
        System.setProperty("backend.url", url);
        goOffline();
        r.reportButton.performClick();
        Thread.sleep(300);
        advance(100);
        assertEquals(r.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertEquals(n, backend.reports.size());
        assertNull(next(r));
    }
}
