/*
 * Plays the URI carried as intent data in a VideoView, starting at once in onCreate with no title
 * or list.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Plays the link given as intent data.
 */
public class MustardURLPlayActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mustard_url_play);
        videoView = findViewById(R.id.video_view);
        // A null data URI is passed to setVideoURI as it is.
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }
}
