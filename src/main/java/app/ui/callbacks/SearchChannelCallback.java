package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.data.AppDialogs;
import app.video.adapters.ChannelAdapter2;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSearchActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.seachChannel.SearchChannelResponse;

import j.d_2;
import j.e0;
import j.f_2;

/**
 * Fills the search result list from a SearchChannelResponse, or hides the list and shows the
 * result text when nothing usable comes back.
 */
public class SearchChannelCallback implements f_2<SearchChannelResponse> {

    public final MustardSearchActivity activity;

    public SearchChannelCallback(MustardSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides progress and toasts the throwable's message; the "" prefix turns a null message into
     * the text "null" rather than throwing.
     */
    @Override
    public void a(d_2<SearchChannelResponse> call, Throwable t) {
        AppDialogs.hideProgress();
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(d_2<SearchChannelResponse> call, e0<SearchChannelResponse> response) {
        SearchChannelResponse resource = response.b;
        // Only success == 1 with a non-empty detail list fills the list; any other outcome ends in
        // the same state: list gone, result text shown.
        if (resource.getSuccess() == 1) {
            AppDialogs.hideProgress();
            if (resource.getChannelDetail() != null) {
                activity.channels = resource.getChannelDetail();
                if (activity.channels != null && activity.channels.size() > 0) {
                    // A new adapter and single-column layout manager are built per response, so
                    // each search replaces the earlier results instead of adding to them.
                    activity.searchAdapter = new ChannelAdapter2(activity.context, activity.channels);
                    activity.gridLayoutManager = new GridLayoutManager(activity.context, 1);
                    MustardSearchActivity.searchRecyclerView.setItemAnimator(new f.u.c.k());
                    MustardSearchActivity.searchRecyclerView.setLayoutManager(activity.gridLayoutManager);
                    MustardSearchActivity.searchRecyclerView.setItemAnimator(new f.u.c.k());
                    MustardSearchActivity.searchRecyclerView.setAdapter(activity.searchAdapter);
                } else {
                    AppDialogs.hideProgress();
                    MustardSearchActivity.searchRecyclerView.setVisibility(View.GONE);
                    MustardSearchActivity.searchResultText.setVisibility(View.VISIBLE);
                }
            } else {
                AppDialogs.hideProgress();
                MustardSearchActivity.searchRecyclerView.setVisibility(View.GONE);
                MustardSearchActivity.searchResultText.setVisibility(View.VISIBLE);
            }
        } else {
            AppDialogs.hideProgress();
            MustardSearchActivity.searchRecyclerView.setVisibility(View.GONE);
            MustardSearchActivity.searchResultText.setVisibility(View.VISIBLE);
        }
    }
}
