/*
 * Help screen with four tappable entries. The video entry builds a one-item channel list from
 * extraPara1 and plays it in the url player. The play-url and requested-url entries open their
 * help screens. The community entry opens a Telegram resolve link built from extraPara2, and shows
 * a "not installed" toast when the Telegram package is missing. The back icon and the system back
 * both pass through showInter1AdonClosed.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.theme.util.AppDialogs;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class MustardHelpActivity extends DefaultPrefsActivity implements InternetStateListener {

    public TextView requestedurl,playurl,joinCommunity,video;

    /**
     * Reused on each tap of the video entry: cleared, then refilled with one item, and sent under
     * the "mylist" key.
     */
    public ArrayList<ChannelDetail> myList = new ArrayList<>();
    public ImageView back;

    @Override
    public void onInternetConnected() {
        loadInterstitial1();
        showNativeBannerAd(0,0);
    }
    @Override
    public void onInternetDisconnected() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purple_help);

        requestedurl = findViewById(R.id.tv_help_requestedurl);
        playurl = findViewById(R.id.tv_help_playurl);
        joinCommunity = findViewById(R.id.tv_help_joincommunity);
        video = findViewById(R.id.tv_help_video);

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url comes from extraPara1, read on each tap; the list holds just that entry.
                String url = adsPrefernce.extraPara1();
                myList.clear();

                ChannelDetail channelDetail = new ChannelDetail();
                channelDetail.setChannelId("1");
                channelDetail.setChannelName("myChannel");
                channelDetail.setChannelUrl(url);
                myList.add(channelDetail);

                Boolean preferExtensionDecoders = false;
                Intent intent = new Intent(MustardHelpActivity.this, MustardURLPlayActivity.class);
                String selectedUrl = myList.get(0).getChannelUrl();
                Bundle mBundle = new Bundle();
                mBundle.putInt("pos", 0);
                mBundle.putString("img", "");
                mBundle.putString("name", "Help Video");
                mBundle.putParcelableArrayList("mylist", myList);
                mBundle.putInt("selected_position", 0);
                intent.putExtras(mBundle);
                intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
                intent.putExtra("abr_algorithm", "default");
                // The url goes both into the one-item list and into the intent data;
                // "selected_position" 0 points at that single item.
                Uri uri = Uri.parse(selectedUrl);
                intent.setData(uri);
                intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                startActivity(intent);
            }
        });

        back = findViewById(R.id.iv_back);
        getSupportActionBar().hide();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        playurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MustardHelpActivity.this, TvHelpPlayUrlActivity.class);
                startActivity(intent);
            }
        });
        joinCommunity.setOnClickListener(new View.OnClickListener() {

            // Read once, when onCreate creates this listener, unlike the video url, which is read
            // on every tap.
            public String communityId = adsPrefernce.extraPara2();

            @Override
            public void onClick(View v) {
                String appPackage = "org.telegram.messenger";
                if (MustardHelpActivity.this.appInstalledOrNot(appPackage)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + communityId));
                    startActivity(intent);
                } else {
                    AppDialogs.showToast(MustardHelpActivity.this, "not installed");
                }
            }
        });
        requestedurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MustardHelpActivity.this, TvHelpRequestUrlActivity.class);
                startActivity(intent);
            }
        });

    }

    public boolean appInstalledOrNot(String packageName) {
        PackageManager mgr = getPackageManager();
        try {
            mgr.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Does the same as the back icon, going through onBackPressed and its ad step.
     */
    public void iv_back(View view){
        onBackPressed();
    }
    public void onBackPressed() {
        // The real back runs only from inside the Callable, once showInter1AdonClosed calls it.
        showInter1AdonClosed(new Callable() {
            @Override
            public Object call() throws Exception {
                MustardHelpActivity.super.onBackPressed();
                return null;
            }
        });
    }


}
