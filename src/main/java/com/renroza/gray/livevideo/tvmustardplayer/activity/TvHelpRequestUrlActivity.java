/*
 * Displays a fixed help layout with a back icon; tapping the icon calls finish(), and the screen
 * does nothing else.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Help page: how to request a link.
 */
public class TvHelpRequestUrlActivity extends AppCompatActivity {

    public ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_help_request_url);
        // The layout must contain R.id.iv_back, or the listener call on the next line throws a
        // NullPointerException.
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
