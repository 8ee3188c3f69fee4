/*
 * Built during each bind and run when the row is tapped; it picks a player screen by testing the
 * stored URL with isYoutubeUrl. That test and the bind's id extraction use different patterns. For
 * example, "youtube.com/watch?v=abcdefghijk" with no scheme passes isYoutubeUrl, but the bind
 * skipped extraction, so v_id is sent empty.
 */
package app.video.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardPlayActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardYoutubePlayerActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import java.util.ArrayList;

/**
 * Opens the tapped channel. YouTube URLs go to the YouTube player with the videoId its bind found.
 * Any other URL goes to the stream player with the full channel list.
 */
public class SearchChannelClickListener implements View.OnClickListener {
    public final SearchChannelAdapter adapter;
    public final String channelUrl;
    public final int position;
    public final ChannelDetail channel;
    public final String videoId;

    public SearchChannelClickListener(SearchChannelAdapter adapter, String channelUrl, int position, ChannelDetail channel) {
        this.adapter = adapter;
        // Copied now, while the adapter field still holds this row's result; reading it at tap
        // time would give the id of the last row bound.
        this.videoId = adapter.videoId;
        this.channelUrl = channelUrl;
        this.position = position;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isYoutubeUrl(channelUrl)) {
            Intent i = new Intent(adapter.context, MustardYoutubePlayerActivity.class);
            // Read from visibleChannels at tap time, so it follows the list that the latest filter
            // published.
            i.putExtra("name", adapter.visibleChannels.get(position).getChannelName());
            // The id that this row's bind extracted.
            i.putExtra("v_id", videoId);

            adapter.context.startActivity(i);
        } else {
            // Both are fixed values sent as extras; nothing in this class changes them.
            Boolean preferExtensionDecoders = false;
            String abrAlgorithm = "default";
            Intent i = new Intent(adapter.context, MustardPlayActivity.class);
            String videolist = adapter.visibleChannels.get(position).getChannelUrl();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            bundle.putString("img", "");
            bundle.putString("name", channel.getChannelName());
            bundle.putInt("selected_position", position);
            ArrayList<ChannelDetail> channels;
            // This cast needs allChannels to be an ArrayList at runtime. Any other List type
            // throws ClassCastException.
            channels = (ArrayList<ChannelDetail>) SearchChannelAdapter.allChannels;
            // This works because ChannelDetail is Parcelable; MustardPlayActivity reads it back
            // with getParcelableArrayListExtra("mylist").
            bundle.putParcelableArrayList("mylist", channels);
            i.putExtras(bundle);
            i.putExtra("prefer_extension_decoders", preferExtensionDecoders);
            i.putExtra("abr_algorithm", abrAlgorithm);
            // The channel URL is sent as intent data, alongside the action and the extras set
            // above.
            i.setData(Uri.parse(videolist));
            // The intent names its target class, so the target is chosen by that class and not by
            // this action string.
            i.setAction("com.google.android.exoplayer.demo.action.VIEW");

            adapter.context.startActivity(i);
        }
    }


}
