/*
 * Builds the page address from the "v_id" extra and loads it once when the screen is created;
 * nothing reloads it later.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Shows the YouTube embed page of the "v_id" video under the "name" title.
 */
public class MustardYoutubePlayerActivity extends AppCompatActivity {

    public TextView tvTitle;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mustard_youtube_player);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        tvTitle.setText(getIntent().getStringExtra("name"));
        // JavaScript must be on before loadUrl so the embed page can run its scripts from the
        // first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing extra adds the text "null" to the path.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("v_id"));
    }
}
