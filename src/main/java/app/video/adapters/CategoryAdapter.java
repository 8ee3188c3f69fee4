/*
 * RecyclerView adapter that shows one row per CategoryDetail, with the name in a text view and the
 * image loaded through Glide. Each bound row gets a CategoryClickListener that opens the channel
 * list for that category. View holders are inflated from list_item and look up their two views
 * once, so binding only sets data.
 */
package app.video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryDetail;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CategoryDetail> categories;

    public CategoryAdapter(Context context, List<CategoryDetail> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, and an empty list shows no rows. Changes made to it later
        // appear only after the adapter is notified.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

        //creat category name display
        CategoryDetail category = categories.get(i);
        categoryViewHolder.title.setText(category.getName());

        // A TextView must be selected for a marquee ellipsize setting to scroll, so long names can
        // move if the layout uses one.
        categoryViewHolder.title.setSelected(true);

        //Load the category image into the image view, with a placeholder.
        String category_image = category.getImage();
        // The placeholder shows until the image loads. Glide also cancels a pending load when the
        // same thumbnail is reused by a recycled row.
        Glide.with(context)
                .load(category_image)
                .placeholder(R.drawable.list_bg1)
                .into(categoryViewHolder.thumbnail);

        // A new listener is attached on every bind, so a recycled row always opens the category it
        // currently shows.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new CategoryViewHolder(v);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_cat_img);
            title = itemView.findViewById(R.id.tv_catName);
        }
    }
}
