/*
 * Shows a static help layout whose back icon calls finish(), returning to whichever screen started
 * this one.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Help page: how to play a link.
 */
public class TvHelpPlayUrlActivity extends AppCompatActivity {

    public ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_help_play_url);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this screen the same way the system Back key would.
                finish();
            }
        });
    }
}
