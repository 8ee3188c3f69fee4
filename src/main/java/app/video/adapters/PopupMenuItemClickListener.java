package app.video.adapters;

import android.content.Intent;
import android.view.MenuItem;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardReportActvity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Handles the channel row's popup menu; only the edit item is consumed.
 */
public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final SearchChannelAdapter.ChannelViewHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean z = false;
        SearchChannelAdapter.ChannelViewHolder channelViewHolder = holder;
        // Returns true for the edit item even when the row has no position, so the click still
        // counts as handled; other items return false.
        if (item.getItemId() == R.id.action_popup_edit) {
            int position = channelViewHolder.getAdapterPosition();
            // NO_POSITION means the row has no adapter position, for example while it is being
            // removed, so no report screen opens.
            if (position != RecyclerView.NO_POSITION) {
                ChannelDetail channelDetail = channelViewHolder.adapter.visibleChannels.get(position);
                channelViewHolder.spareText1 = channelViewHolder.adapter.visibleChannels.get(position).getFname();
                channelViewHolder.spareText2 = channelViewHolder.adapter.visibleChannels.get(position).getChannelName();
                channelViewHolder.spareText3 = channelViewHolder.adapter.visibleChannels.get(position).getChannelId();
                // Opens the report screen with the row's uploader name, channel name and channel
                // id.
                Intent mIntent = new Intent(channelViewHolder.adapter.context, MustardReportActvity.class);
                mIntent.putExtra("uploadUser", channelViewHolder.spareText1);
                mIntent.putExtra("channelName", channelViewHolder.spareText2);
                mIntent.putExtra("chId", channelViewHolder.spareText3);
                channelViewHolder.adapter.context.startActivity(mIntent);
            }
            z = true;
        }
        return z;
    }

    public PopupMenuItemClickListener(SearchChannelAdapter.ChannelViewHolder channelViewHolder) {
        this.holder = channelViewHolder;
    }
}
