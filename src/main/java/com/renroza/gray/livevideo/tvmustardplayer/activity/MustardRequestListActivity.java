/*
 * Lists the URLs requested by the current user. onCreate wires the back button and, if the network
 * is up, shows progress and asks for the request list of the session's user id, with a
 * RequestListCallback given this activity. Otherwise it shows a no-internet message in place of
 * the list. The back button and system back run through showInter1AdonClosed, while the toolbar
 * home item finishes directly.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.RequestDetail;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.callbacks.RequestListCallback;
import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;
import app.video.adapters.RequestAdapter;

import java.util.List;
import java.util.concurrent.Callable;

public class MustardRequestListActivity extends DefaultPrefsActivity implements InternetStateListener {

    /**
     * Static fields: each new instance overwrites them with its own views, so they point at the
     * most recently created screen.
     */
    public static RecyclerView requestRecyclerView;
    public static TextView requestResultText;
    public ImageView backButton;
    public SessionManager session;
    public List<RequestDetail> requests;
    public RequestAdapter requestAdapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_list);
        session = new SessionManager(this);

        requestRecyclerView = findViewById(R.id.rv_request);
        requestResultText = findViewById(R.id.tv_request_res);
        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The network is checked once here; onInternetConnected only loads ads and does not retry
        // the request.
        if (AppDialogs.isNetworkAvailable(this)) {
            String userId = session.getUserId();
            AppDialogs.showProgress(MustardRequestListActivity.this);
            API.requestURL().getRequestURLResponse(userId).enqueue(new RequestListCallback(MustardRequestListActivity.this));
        } else {
            requestResultText.setText("No Internet Connection!!");
            requestResultText.setVisibility(View.VISIBLE);
            requestRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish here skips the ad step that onBackPressed goes through.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // The default back action runs only when showInter1AdonClosed calls the Callable; the
        // outer class's super is named because this runs in an anonymous class.
        showInter1AdonClosed(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MustardRequestListActivity.super.onBackPressed();
                return null;
            }
        });
    }

}
