/*
 * Plays the stream from the intent data and lists the passed channels in a RecyclerView under the
 * title. onCreate does all setup in one pass and starts playback at once. vidFinish stops playback
 * before finish(), so the video does not keep playing while the screen closes.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import app.video.adapters.DownloadAdapter;

import java.util.ArrayList;

/**
 * Stream player: plays the intent data and lists "mylist" below it; picking a channel there starts
 * a new player and calls vidFinish() on this one.
 */
public class MustardPlayActivity extends AppCompatActivity {

    public VideoView videoView;
    public TextView tvTitle;
    public RecyclerView rvChannels;
    public ArrayList<ChannelDetail> channels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mustard_play);
        videoView = findViewById(R.id.video_view);
        tvTitle = findViewById(R.id.tv_title);
        rvChannels = findViewById(R.id.rv_channels);

        tvTitle.setText(getIntent().getStringExtra("name"));
        // Reads back the list that SearchChannelClickListener packed; null when there is no
        // "mylist" extra.
        channels = getIntent().getParcelableArrayListExtra("mylist");
        rvChannels.setLayoutManager(new LinearLayoutManager(this));
        rvChannels.setAdapter(new DownloadAdapter(this, channels));

        // What plays comes from the intent data, not from the "name" or "pos" extras.
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }

    public void vidFinish() {
        videoView.stopPlayback();
        finish();
    }
}
