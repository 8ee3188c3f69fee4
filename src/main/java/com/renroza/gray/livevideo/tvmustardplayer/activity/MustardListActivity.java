/*
 * Shows the channels of one category. onCreate reads the category name and id from the launching
 * intent and shows the name in the header. It wires the back and search buttons, then either
 * requests the channel list or, with no network, hides the list and shows the no-internet text.
 * The request is enqueued with a ChannelListCallback that is handed this activity. The network
 * check runs only once, in onCreate, and onInternetConnected only loads ads; back presses from the
 * button and the system go through showInter1AdonClosed, which is given the default back action to
 * run.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.ChannelListCallback;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;
import app.video.adapters.DownloadAdapter;

import java.util.List;
import java.util.concurrent.Callable;

public class MustardListActivity extends DefaultPrefsActivity implements InternetStateListener {

    public Context context;
    public RecyclerView recyclerView;
    public List<ChannelDetail> channels;
    public TextView noDataText, catNameText;
    public String categoryId, categoryName;
    public ImageView backButton,searchButton;
    public DownloadAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        context = this;
        // The instance is dropped; only the constructor's effect is wanted here.
        new SessionManager(this);


        // Both extras are null when the caller did not put them; categoryId goes unchanged into
        // the request in loadChannels.
        categoryName = getIntent().getStringExtra("Name");
        categoryId = getIntent().getStringExtra("Id");
        // Needs a theme that supplies an action bar: getSupportActionBar returns null otherwise
        // and this line throws.
        getSupportActionBar().hide();

        catNameText = findViewById(R.id.txt_catname);
        catNameText.setText(categoryName);

        recyclerView = findViewById(R.id.rvCetegory);
        noDataText = findViewById(R.id.tv_no_data);
        backButton = findViewById(R.id.iv_back);
        searchButton = findViewById(R.id.iv_search);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MustardListActivity.this, MustardSearchActivity.class);
                startActivity(intent);
            }
        });

        // With no network nothing is requested later either, because onInternetConnected does not
        // call loadChannels.
        if (AppDialogs.isNetworkAvailable(context))
            loadChannels();
        else {
            noDataText.setText(context.getResources().getString(R.string.no_internet));
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    public void loadChannels() {
        AppDialogs.showProgress(context);
        // Progress is shown before the request starts; the call passes categoryId with the fixed
        // "india" argument, and the callback receives this activity.
        API.channel().getChannelResponse(categoryId, "india").enqueue(new ChannelListCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled here, routed through onBackPressed so it gets
        // the same ad step as the back button.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    public void goToSearch(MenuItem mi) {
        startActivityForResult(new Intent(this, MustardSearchActivity.class), 0);
    }

    @Override
    public void onInternetConnected() {
        loadInterstitial1();
        showNativeBannerAd(0, 0);
    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    public void onBackPressed() {
        // The default back action is wrapped in a Callable so it runs only when
        // showInter1AdonClosed calls it; MustardListActivity.super is needed to reach the
        // superclass method from inside the anonymous class.
        showInter1AdonClosed(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MustardListActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is answered. An empty grantResults, as when the request is
        // interrupted, counts as denied.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }
}
