/*
 * Retrofit callback for MustardRequestListActivity's list of requests. The list views are static
 * fields on the activity class, while the data, adapter and layout manager belong to the instance.
 * A success code of 1 with a non-empty list shows the items newest first in a vertical list. Any
 * other answer shows requestResultText in place of the list. The progress dialog is hidden on
 * every path, and both failures and non-1 codes are logged under the tag "list".
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.theme.util.AppDialogs;
import app.video.adapters.RequestAdapter;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardRequestListActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.RequestURLResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;

public class RequestListCallback implements Callback<RequestURLResponse> {

    public final MustardRequestListActivity activity;

    public RequestListCallback(MustardRequestListActivity mustardRequestListActivity) {
        this.activity = mustardRequestListActivity;
    }

    @Override
    public void onFailure(Call<RequestURLResponse> call, Throwable t) {
        AppDialogs.hideProgress();
        // A failure is logged with the same tag and prefix as the response path, and the views are
        // left unchanged.
        Log.e("list", "onResponse: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<RequestURLResponse> call, Response<RequestURLResponse> response) {
        RequestURLResponse body = response.body();
        if (body != null && body.getSuccess() == 1) {
            if (body.getRequestDetail() != null) {
                AppDialogs.hideProgress();
                // The list is made visible before the size check, so a list hidden by an earlier
                // empty answer reappears; the empty branch hides it again.
                MustardRequestListActivity.requestRecyclerView.setVisibility(View.VISIBLE);
                MustardRequestListActivity.requestResultText.setVisibility(View.GONE);
                // The list is stored before its size is checked, so an empty answer still replaces
                // the earlier list.
                activity.requests = body.getRequestDetail();
                if (activity.requests != null && activity.requests.size() > 0) {
                    // Reverses the list in place: [a, b, c] becomes [c, b, a], so the last item
                    // the server sent is shown first. The adapter gets the reversed list.
                    Collections.reverse(activity.requests);
                    activity.requestAdapter = new RequestAdapter(activity, activity.requests);
                    // A vertical list, not reversed.
                    activity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    MustardRequestListActivity.requestRecyclerView.setLayoutManager(activity.layoutManager);
                    MustardRequestListActivity.requestRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    MustardRequestListActivity.requestRecyclerView.setAdapter(activity.requestAdapter);
                    activity.requestAdapter.notifyDataSetChanged();
                    return;
                } else {
                    AppDialogs.hideProgress();
                    MustardRequestListActivity.requestRecyclerView.setVisibility(View.GONE);
                    MustardRequestListActivity.requestResultText.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached only when requestDetail is null; it is handled the same way as an empty
            // list.
            MustardRequestListActivity.requestRecyclerView.setVisibility(View.GONE);
            MustardRequestListActivity.requestResultText.setVisibility(View.VISIBLE);
            AppDialogs.hideProgress();
            return;
        }
        // Logs the non-1 success code (the HTTP status when there is no body) under tag "list"
        // before showing the empty state.
        Log.e("list", "onResponse: " + (body != null ? body.getSuccess() : response.code()));
        MustardRequestListActivity.requestRecyclerView.setVisibility(View.GONE);
        MustardRequestListActivity.requestResultText.setVisibility(View.VISIBLE);
        AppDialogs.hideProgress();
    }
}
