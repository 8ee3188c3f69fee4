/*
 * Fills the search screen's results list from a channel search reply. onResponse writes the
 * channel list, adapter and layout manager into fields of the activity. It also toggles two static
 * views on MustardSearchActivity: the recycler view that holds results and the text shown when
 * there are none. Failures other than cancelled calls hide progress and toast the error.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.theme.util.AppDialogs;
import app.video.adapters.SearchChannelAdapter;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardSearchActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.seachChannel.SearchChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchChannelCallback implements Callback<SearchChannelResponse> {

    public final MustardSearchActivity activity;

    public SearchChannelCallback(MustardSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides progress and toasts the throwable's message; the "" prefix turns a null message into
     * the text "null" rather than throwing. A call cancelled by a newer query is passed over.
     */
    @Override
    public void onFailure(Call<SearchChannelResponse> call, Throwable t) {
        if (call.isCanceled()) return;
        AppDialogs.hideProgress();
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<SearchChannelResponse> call, Response<SearchChannelResponse> response) {
        SearchChannelResponse resource = response.body();
        // Only success == 1 with a non-empty detail list fills the list; any other outcome, an HTTP
        // error with no body included, ends in the same state: list gone, result text shown.
        if (resource != null && resource.getSuccess() == 1) {
            AppDialogs.hideProgress();
            if (resource.getChannelDetail() != null) {
                // The activity's channel list is replaced even when the new list is empty, so an
                // empty result also drops the previous search's list.
                activity.channels = resource.getChannelDetail();
                if (activity.channels != null && activity.channels.size() > 0) {
                    // A new adapter and a one-column GridLayoutManager are built for each reply
                    // instead of updating the old adapter, so each search shows only its own
                    // results.
                    activity.searchAdapter = new SearchChannelAdapter(activity.context, activity.channels);
                    activity.gridLayoutManager = new GridLayoutManager(activity.context, 1);
                    // setItemAnimator is called here and again after the layout manager is set;
                    // the later call's animator is the one in effect.
                    MustardSearchActivity.searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    MustardSearchActivity.searchRecyclerView.setLayoutManager(activity.gridLayoutManager);
                    MustardSearchActivity.searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    MustardSearchActivity.searchRecyclerView.setAdapter(activity.searchAdapter);
                    // The results list and the no-result text are always switched together; every
                    // other branch below makes the opposite switch.
                    MustardSearchActivity.searchRecyclerView.setVisibility(View.VISIBLE);
                    MustardSearchActivity.searchResultText.setVisibility(View.GONE);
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
