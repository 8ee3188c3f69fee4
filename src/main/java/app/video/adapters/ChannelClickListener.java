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
 * Click on a DownloadAdapter row: YouTube links open the YouTube player, all others open the
 * stream player with the whole channel list.
 */
public final class ChannelClickListener implements View.OnClickListener {

    public final ChannelDetail channel;
    public final int position;
    public final DownloadAdapter adapter;
    public final String channelUrl;
    public final String videoId;

    @Override
    public final void onClick(View view) {
        DownloadAdapter downloadAdapter = this.adapter;
        String str = this.channelUrl;
        int i = this.position;
        ChannelDetail channelDetail = this.channel;
        // YouTube links open in the YouTube player, everything else in the stream player
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        if (!str.isEmpty() && str.matches(pattern)) {
            Intent videoIntent = new Intent(downloadAdapter.context, MustardYoutubePlayerActivity.class);
            videoIntent.putExtra("name", downloadAdapter.channels.get(i).getChannelName());
            videoIntent.putExtra("v_id", videoId);
            downloadAdapter.context.startActivity(videoIntent);
            return;
        }

        Intent intent;
        Uri uri;
        Bundle bundle;
        Boolean preferExtensionDecoders = Boolean.valueOf(false);

        intent = new Intent(downloadAdapter.context, MustardPlayActivity.class);

        uri = Uri.parse(downloadAdapter.channels.get(i).getChannelUrl());
        bundle = new Bundle();
        bundle.putInt("pos", i);
        bundle.putString("img", "");
        bundle.putString("name", channelDetail.getChannelName());
        bundle.putInt("selected_position", i);
        // The cast needs the adapter's channels to be an ArrayList at runtime or it throws
        // ClassCastException; "pos" and "selected_position" both hold the clicked index.
        bundle.putParcelableArrayList("mylist", (ArrayList) downloadAdapter.channels);
        intent.putExtras(bundle);
        intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
        intent.putExtra("abr_algorithm", "default");
        intent.setData(uri);
        intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
        downloadAdapter.context.startActivity(intent);
        // When launched from inside the player, that player gets vidFinish() after the new one has
        // been started.
        if (downloadAdapter.context instanceof MustardPlayActivity) {
            ((MustardPlayActivity) downloadAdapter.context).vidFinish();
        }
    }

    public ChannelClickListener(DownloadAdapter downloadAdapter, String str, int i, ChannelDetail channelDetail) {
        this.adapter = downloadAdapter;
        this.videoId = downloadAdapter.videoId;
        this.channelUrl = str;
        this.position = i;
        this.channel = channelDetail;
    }
}
