/*
 * Opens MustardListActivity for the tapped category, passing its id under "Id" and its name under
 * "Name". The activity is started from the adapter's context, which is read at click time.
 */
package app.video.adapters;

import android.content.Intent;
import android.view.View;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardListActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryDetail;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryDetail category;

    public CategoryClickListener(CategoryAdapter adapter, CategoryDetail category) {
        this.adapter = adapter;
        this.category = category;
    }


    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, MustardListActivity.class);
        i.putExtra("Id", category.getCatId());
        i.putExtra("Name", category.getName());
        adapter.context.startActivity(i);
    }
}
