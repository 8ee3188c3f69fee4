/*
 * Sets up a VideoView when the screen is created and starts playback at once, with no controls or
 * list added.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Plays the "URL" extra (its callers also give it as the intent data).
 */
public class MustardIntroPlayerActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mustard_intro_player);
        videoView = findViewById(R.id.video_view);
        // Only the "URL" extra is read here; any intent data is ignored.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("URL")));
        videoView.start();
    }
}
