/*
 * Retrofit callback for MainActivity's category request. A success code of 1 with a non-empty list
 * stores the list on the activity and binds it to a two-column grid. Any other response shows
 * noDataText and hides the list, except a null detail, which leaves both views as they were. The
 * progress dialog is hidden on every path.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.theme.util.AppDialogs;
import app.video.adapters.CategoryAdapter;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MainActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<CategoryResponse> {

    public final MainActivity activity;

    public CategoryCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable t) {
        // A network failure only closes the dialog and leaves the list and noDataText unchanged.
        AppDialogs.hideProgress();
    }

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        CategoryResponse body = response.body();
        // Retrofit's body() is null for a non-2xx response, so such a response takes the else
        // branch.
        if (body != null && body.getSuccess() == 1) {
            AppDialogs.hideProgress();
            if (body.getCategoryDetail() != null) {
                // The list is stored on the activity before its size is checked, so an empty
                // answer still replaces an earlier list.
                activity.categories = body.getCategoryDetail();
                if (activity.categories != null && activity.categories.size() > 0) {
                    activity.categoryAdapter = new CategoryAdapter(activity.context, activity.categories);
                    // A span count of 2 lays the categories out two per row.
                    activity.layoutManager = new GridLayoutManager(activity.context, 2);
                    activity.categoryRecyclerView.setLayoutManager(activity.layoutManager);
                    activity.categoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    activity.categoryRecyclerView.setAdapter(activity.categoryAdapter);
                    activity.categoryAdapter.notifyDataSetChanged();
                    return;
                } else {
                    AppDialogs.hideProgress();
                    activity.categoryRecyclerView.setVisibility(View.GONE);
                    activity.noDataText.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // A null detail list only closes the dialog, which differs from the empty-list
                // branch; the views keep their earlier visibility.
                AppDialogs.hideProgress();
                return;
            }
        } else {
            // Any success code other than 1, or an HTTP error with no body, is shown the same way as
            // an empty list.
            activity.categoryRecyclerView.setVisibility(View.GONE);
            activity.noDataText.setVisibility(View.VISIBLE);
            AppDialogs.hideProgress();
        }
    }
}
