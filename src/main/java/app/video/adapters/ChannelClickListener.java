/*
 * Click handler for a DownloadAdapter row that picks a player by URL. URLs matching the YouTube
 * pattern open MustardYoutubePlayerActivity with the video id. Other URLs open MustardPlayActivity
 * with the URL as data and the adapter's full channel list. When the adapter's context is itself a
 * MustardPlayActivity, vidFinish is called on it after the new player starts.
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

public final class ChannelClickListener implements View.OnClickListener {

    public final ChannelDetail channel;
    public final int position;
    public final DownloadAdapter adapter;
    public final String channelUrl;
    public final String videoId;

    @Override
    public final void onClick(View view) {
        // YouTube links open in the YouTube player, everything else in the stream player
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        // The check uses the channelUrl given to the constructor, while the player intent below
        // reads the URL again from adapter.channels at position.
        if (!channelUrl.isEmpty() && channelUrl.matches(pattern)) {
            Intent videoIntent = new Intent(adapter.context, MustardYoutubePlayerActivity.class);
            // The name is read from adapter.channels at click time, so position must still index
            // that list when the row is tapped.
            videoIntent.putExtra("name", adapter.channels.get(position).getChannelName());
            videoIntent.putExtra("v_id", videoId);
            adapter.context.startActivity(videoIntent);
            return;
        }

        Intent intent;
        Uri uri;
        Bundle bundle;
        Boolean preferExtensionDecoders = Boolean.valueOf(false);

        intent = new Intent(adapter.context, MustardPlayActivity.class);

        uri = Uri.parse(adapter.channels.get(position).getChannelUrl());
        bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putString("img", "");
        bundle.putString("name", channel.getChannelName());
        bundle.putInt("selected_position", position);
        // adapter.channels must be an ArrayList of Parcelable items for this cast to work.
        bundle.putParcelableArrayList("mylist", (ArrayList) adapter.channels);
        intent.putExtras(bundle);
        intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
        intent.putExtra("abr_algorithm", "default");
        intent.setData(uri);
        intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
        adapter.context.startActivity(intent);
        if (adapter.context instanceof MustardPlayActivity) {
            ((MustardPlayActivity) adapter.context).vidFinish();
        }
    }

    public ChannelClickListener(DownloadAdapter adapter, String channelUrl, int position, ChannelDetail channel) {
        this.adapter = adapter;
        // The video id is copied when the listener is built, so later changes to adapter.videoId
        // do not reach this listener.
        this.videoId = adapter.videoId;
        this.channelUrl = channelUrl;
        this.position = position;
        this.channel = channel;
    }
}
