/*
 * Handles the search row's popup menu. Choosing action_popup_edit reads the row's uploader name,
 * channel name and channel id from the adapter's visibleChannels and opens MustardReportActvity
 * with them as extras. It returns true for that item even when the row has no position, and false
 * for any other item.
 */
package app.video.adapters;

import android.content.Intent;
import android.view.MenuItem;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardReportActvity;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final SearchChannelAdapter.ChannelViewHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_popup_edit) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the row has no adapter position, for example while it is being
            // removed, so no report screen opens.
            if (position != RecyclerView.NO_POSITION) {
                // The three values are also stored on the holder before they are sent. They are
                // read from visibleChannels, so the position must index the list that is currently
                // shown.
                holder.uploaderName = holder.adapter.visibleChannels.get(position).getFname();
                holder.channelTitle = holder.adapter.visibleChannels.get(position).getChannelName();
                holder.channelId = holder.adapter.visibleChannels.get(position).getChannelId();
                Intent mIntent = new Intent(holder.adapter.context, MustardReportActvity.class);
                mIntent.putExtra("uploadUser", holder.uploaderName);
                mIntent.putExtra("channelName", holder.channelTitle);
                mIntent.putExtra("chId", holder.channelId);
                holder.adapter.context.startActivity(mIntent);
            }
            return true;
        }
        return false;
    }

    public PopupMenuItemClickListener(SearchChannelAdapter.ChannelViewHolder holder) {
        this.holder = holder;
    }
}
