/*
 * Retrofit callback for MustardListActivity's channel request. A success code of 1 with a
 * non-empty channel list stores that list on the activity and binds it through DownloadAdapter.
 * Every other outcome hides recyclerView and shows noDataText. The progress dialog is hidden on
 * every path, and some paths hide it more than once.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.theme.util.AppDialogs;
import app.video.adapters.DownloadAdapter;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardListActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.GetChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills MustardListActivity's channel list. Unlike CategoryCallback, a failure or a null detail
 * also shows noDataText, as does an HTTP error with no body.
 */
public class ChannelListCallback implements Callback<GetChannelResponse> {

    public final MustardListActivity activity;

    public ChannelListCallback(MustardListActivity mustardListActivity) {
        this.activity = mustardListActivity;
    }

    @Override
    public void onFailure(Call<GetChannelResponse> call, Throwable t) {
        AppDialogs.hideProgress();
        activity.recyclerView.setVisibility(View.GONE);
        activity.noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<GetChannelResponse> call, Response<GetChannelResponse> response) {
        GetChannelResponse body = response.body();
        if (body != null && body.getSuccess() == 1) {
            AppDialogs.hideProgress();
            if (body.getChannelDetail() != null) {
                AppDialogs.hideProgress();
                // The list is stored before its size is checked, so an empty answer still
                // overwrites the channels held from an earlier call.
                activity.channels = body.getChannelDetail();
                if (activity.channels != null && activity.channels.size() > 0) {
                    activity.adapter = new DownloadAdapter(activity.context, activity.channels);
                    // A span count of 1 makes the grid a single column, one channel per row.
                    activity.layoutManager = new GridLayoutManager(activity.context, 1);
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The adapter is rebuilt and set again on each successful answer, so earlier
                    // adapter state is discarded.
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    return;
                } else {
                    AppDialogs.hideProgress();
                    activity.recyclerView.setVisibility(View.GONE);
                    // An empty list is handled the same way as a missing one, except that the
                    // dialog is hidden first.
                    activity.noDataText.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.noDataText.setVisibility(View.VISIBLE);
                AppDialogs.hideProgress();
            }
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.noDataText.setVisibility(View.VISIBLE);
            AppDialogs.hideProgress();
        }
    }
}
