package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Plays the intent data, or else the "URL" extra.
 */
public class MustardIntroPlayerActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mustard_intro_player);
        videoView = findViewById(R.id.video_view);
        Uri uri = getIntent().getData();
        if (uri == null) {
            uri = Uri.parse(getIntent().getStringExtra("URL"));
        }
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
