/*
 * Shows the urls saved by the direct-play screen. onCreate opens a readable database from
 * DatabaseHelper, reads every MyChannel row with the highest channel_id first, and turns each row
 * into a ChannelDetail. updateListView then shows the list through a ChannelAdapter, or shows the
 * empty-history text when there are no rows. Back, from the icon or the system, goes through
 * showInter1AdonClosed.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import app.ads.sdk.InternetStateListener;
import app.video.adapters.ChannelAdapter;
import app.ui.callbacks.DefaultPrefsActivity;
import app.player.ui.core.common.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class MustardHistoryUrlActivity extends DefaultPrefsActivity implements InternetStateListener {

    public DatabaseHelper dbHelper;
    public TextView tv_norequest;
    public ListView listview;
    public ArrayList<ChannelDetail> myList = new ArrayList<>();
    public ChannelAdapter channelAdapter;
    public ImageView backButton;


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
        setContentView(R.layout.activity_history_url);

        backButton=findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_norequest = findViewById(R.id.tv_request_res);
        listview = findViewById(R.id.listview);

        dbHelper = new DatabaseHelper(getApplicationContext());
        // The chained assignment stores the readable database in dbHelper.database as well as in
        // the local variable.
        SQLiteDatabase sqLiteDatabase =dbHelper.database= dbHelper.getReadableDatabase();


        Cursor cursor=sqLiteDatabase.rawQuery("select * from MyChannel ORDER BY channel_id DESC",null);
        myList = new ArrayList<>();
        myList.clear();
        while (cursor.moveToNext()) {
            // getColumnIndex returns -1 for a missing column, and getString(-1) then throws, so
            // these column names must match the table.
            String channel_id = cursor.getString(cursor.getColumnIndex("channel_id"));
            String channel_name = cursor.getString(cursor.getColumnIndex("channel_name"));
            String channel_url = cursor.getString(cursor.getColumnIndex("channel_url"));
            ChannelDetail channelDetail=new ChannelDetail(channel_id,channel_name,channel_url);
            myList.add(channelDetail);

        }
        // The cursor is closed once every row has been copied; myList holds its own ChannelDetail
        // objects afterwards.
        cursor.close();
        updateListView();

    }



    /**
     * Builds a new adapter on each call, so calling it after changing myList shows the current
     * contents.
     */
    public void updateListView() {
        // With no rows, the list is hidden and tv_norequest is shown. In that case no adapter is
        // created, so channelAdapter keeps any earlier instance.
        if (myList.size() == 0) {
            listview.setVisibility(View.GONE);
            tv_norequest.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.VISIBLE);
            tv_norequest.setVisibility(View.GONE);
            channelAdapter = new ChannelAdapter(MustardHistoryUrlActivity.this, myList);
            listview.setAdapter(channelAdapter);
        }
    }

    public void onBackPressed() {
        // The default back runs only when showInter1AdonClosed calls this Callable.
        showInter1AdonClosed(new Callable() {
            @Override
            public Object call() throws Exception {
                MustardHistoryUrlActivity.super.onBackPressed();
                return null;
            }
        });
    }

}
