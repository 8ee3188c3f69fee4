/*
 * Starts the app session on the splash screen. With a network, a user with no stored id is
 * registered with four empty strings through RegistrationCallback, and a known user is logged
 * through LogTableCallback with their id. Without a network only a toast is shown. When the
 * connection listener fires, a splash interstitial is loaded.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.content.Context;
import android.os.Bundle;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.callbacks.LogTableCallback;
import app.ui.callbacks.RegistrationCallback;
import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;

public class MustardSplashActivity extends DefaultPrefsActivity implements InternetStateListener {

    public Context context;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        session = new SessionManager(this);

        // The else further down pairs with this outer network check, since the inner if already
        // has its own else.
        if (AppDialogs.isNetworkAvailable(context))
            if (session.getUserId().equals("")) {
                API.user().getRegistrationResponse("", "", "", "").enqueue(new RegistrationCallback(this));
            } else {
                API.user().getLogtableResponse(session.getUserId()).enqueue(new LogTableCallback(this));
            }
        else
            AppDialogs.showToast(context, context.getResources().getString(R.string.no_internet_available));
    }

    @Override
    public void onInternetConnected() {
        loadSplashInterstitial();
    }

    @Override
    public void onInternetDisconnected() {

    }
}
