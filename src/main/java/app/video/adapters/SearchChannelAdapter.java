/*
 * Binds channel rows into a RecyclerView, loads each thumbnail with Glide and filters rows by
 * name. Each bind extracts a video id from the row's URL into the adapter-wide videoId field. The
 * click listener built in that same bind copies the field at once, so the extraction must always
 * come before the listener is created. A row tap goes to SearchChannelClickListener, and a tap on
 * the row's menu button opens a popup instead.
 */
package app.video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import app.video.util.ThemeSetup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Channel list with name search. allChannels is the full list; visibleChannels is the current view
 * that binding and item count use.
 */
public class SearchChannelAdapter extends RecyclerView.Adapter<SearchChannelAdapter.ChannelViewHolder> implements Filterable {
    /**
     * Used for Glide loads and by SearchChannelClickListener to start the player screens.
     */
    public Context context;
    /**
     * Static and read by SearchChannelClickListener as well. Each constructor replaces it.
     */
    public static List<ChannelDetail> allChannels;
    /**
     * publishResults replaces this list as a whole. Positions stored in click listeners index into
     * it, so a filter that runs after binding changes which row a stored position points at.
     */
    public List<ChannelDetail> visibleChannels;
    /**
     * Rewritten on every bind, so after binding it holds the result of whichever row was bound
     * last.
     */
    public String videoId = "";


    public SearchChannelAdapter(Context context, List<ChannelDetail> channelList) {
        this.context = context;
        this.allChannels = channelList;
        // Both fields start as the same list object, so an empty filter shows every channel.
        this.visibleChannels = channelList;
        new ThemeSetup(context);
    }


    @Override
    public int getItemCount() {
        return visibleChannels.size();
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, final int position) {
        final ChannelDetail channel = visibleChannels.get(position);
        String channelUrl = channel.getChannelUrl();
        if (channel.getChannelName() != null && !channel.getChannelName().equals("")) {
            holder.titleText.setText(channel.getChannelName());


        }
        // The placeholder shows until the image loads; Glide.with(context) ties the load to that
        // context's lifecycle.
        Glide.with(context).load(channel.getChannelImage()).placeholder(R.drawable.list_bg1).into(holder.thumbnail);
        holder.titleText.setText(channel.getChannelName());
        // The two name parts are joined directly, so "Ann" and "Lee" show as "By : AnnLee".
        holder.uploaderText.setText("By : " + channel.getFname() + channel.getLname());
        // setSelected(true) is what starts a marquee, if the layout gives these views marquee
        // ellipsizing.
        holder.titleText.setSelected(true);
        holder.uploaderText.setSelected(true);
        // Only URLs starting with "http" are parsed. Group 7 is the text after watch?, v/, embed/,
        // youtu.be/ or /u/w/, up to #, & or ?. For example ".../watch?v=abcdefghijk" gives
        // "abcdefghijk". Only an 11-character result sets videoId, which each bind starts empty.
        videoId = "";
        if (channelUrl != null && channelUrl.trim().length() > 0) {
            if (channelUrl.startsWith("http")) {
                String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
                CharSequence input = channelUrl;
                Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(input);
                // matches() needs the whole URL to fit the pattern; the leading and trailing .*
                // take any host and any trailing query.
                if (matcher.matches()) {
                    // Trace for "youtu.be/abcdefghijk?t=5" after the scheme: group 2 takes
                    // "youtu.be/", the optional ?, v and = are absent, and group 7 stops at "?",
                    // so the result is "abcdefghijk".
                    String matchedId = matcher.group(7);
                    // Any other length, such as a 10-character capture, leaves videoId empty.
                    if (matchedId != null && matchedId.length() == 11)
                        videoId = matchedId;

                }
            }
        }
        // The position passed here indexes visibleChannels as it stands at bind time; the listener
        // keeps this row's videoId.
        holder.itemView.setOnClickListener(new SearchChannelClickListener(this, channelUrl, position, channel));
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new ChannelViewHolder(layoutView);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView uploaderText;
        public ImageView thumbnail, menuButton;
        public String uploaderName, channelTitle, channelId;
        // Owning adapter, reachable from the popup menu listener
        public final SearchChannelAdapter adapter = SearchChannelAdapter.this;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            uploaderText = itemView.findViewById(R.id.tv_upload_user);
            titleText = itemView.findViewById(R.id.tv_sub_cat_name);
            thumbnail = itemView.findViewById(R.id.iv_sub_cat_img);

            // Every row layout needs R.id.imageButton; without it findViewById returns null and
            // the next line throws.
            menuButton = itemView.findViewById(R.id.imageButton);
            menuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Inflates R.menu.popup_menu into a popup anchored on the tapped button and routes
            // item taps to PopupMenuItemClickListener.
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenuItemClickListener(this));
            popup.show();
        }
    }


    @Override
    public Filter getFilter() {
        // Each call makes a new Filter. filter() runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // constraint must not be null. An empty string restores the full list. Otherwise
                // matching is a case-insensitive substring test on the channel name that keeps the
                // original order, so "sp" matches "ESPN" and "Sports". A row with a null name
                // throws.
                String charString = constraint.toString();
                // Built apart from visibleChannels, which the UI thread reads until publishResults.
                List<ChannelDetail> matches;
                if (charString.isEmpty()) {
                    // The full list object itself becomes the result.
                    matches = allChannels;
                } else {
                    ArrayList<ChannelDetail> filteredList = new ArrayList<>();
                    for (ChannelDetail row : allChannels) {
                        // Both sides are lowercased with the default locale before the test.
                        if (row.getChannelName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    matches = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the view with the one computed above and redraws all rows.
                visibleChannels = (ArrayList<ChannelDetail>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public boolean isYoutubeUrl(String channelUrl) {
        return !channelUrl.isEmpty() && channelUrl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
    }
}
