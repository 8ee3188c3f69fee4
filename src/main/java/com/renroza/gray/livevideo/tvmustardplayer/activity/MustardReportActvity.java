/*
 * Lets the user report a channel. The channel name, uploader and channel id come from the
 * launching intent and prefill the form, and the reporter field is taken from stored preferences.
 * On the report button only the channel name is required. With a network the request goes out with
 * that name, the session user id and the intent's channel id, and a ReportCallback handed this
 * activity takes the reply. Back navigation runs through showInter1AdonClosed, which is given the
 * default back action.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.callbacks.ReportCallback;
import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;

import java.util.concurrent.Callable;

public class MustardReportActvity extends DefaultPrefsActivity implements InternetStateListener {

    public Context context;
    public EditText channelNameInput, uploadedByInput, reporterInput;
    public Button reportButton;
    public String uploadUser, channelId, channelName;
    public ImageView backButton;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_actvity);
        context = this;
        // Kept in a field because the click handler reads getUserId from it.
        session = new SessionManager(this);

        channelNameInput = findViewById(R.id.etChannelName);
        uploadedByInput = findViewById(R.id.et_uploaded);
        reporterInput = findViewById(R.id.et_reported);
        reportButton = findViewById(R.id.btn_report);
        backButton = findViewById(R.id.iv_back);

        uploadUser = getIntent().getStringExtra("uploadUser");
        channelName = getIntent().getStringExtra("channelName");
        // chId is not shown in any field; it reaches the request only through this field.
        channelId = getIntent().getStringExtra("chId");

        channelNameInput.setText(channelName);
        uploadedByInput.setText(uploadUser);
        // Pre-fill the reporter with the stored first name
        SharedPreferences prefs = SessionManager.preferences;
        // Falls back to an empty reporter when SessionManager has no preferences or no "fname"
        // entry.
        reporterInput.setText(prefs != null ? prefs.getString("fname", "") : "");

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag starts true and only the channel name check clears it, so msg is set
                // exactly when flag is false and is then shown by the last else.
                boolean flag = true;
                String msg = "";
                if (!AppDialogs.isNotEmpty(channelNameInput)) {
                    flag = false;
                    channelNameInput.requestFocus();
                    msg = "Please Enter Channel Name";
                }

                if (flag) {
                    if (AppDialogs.isNetworkAvailable(context)) {
                        // Progress shows before the request is enqueued.
                        AppDialogs.showProgress(context);
                        // The request sends the checked channel name field and channelId from the
                        // intent.
                        API.channel().reportChannel(channelNameInput.getText().toString(), session.getUserId(), channelId).enqueue(new ReportCallback(MustardReportActvity.this));
                    } else
                        AppDialogs.showToast(context, context.getResources().getString(R.string.no_internet_available));
                } else
                    AppDialogs.showToast(context, msg);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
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
        // Runs the default back action inside the Callable, so leaving the screen waits for
        // showInter1AdonClosed to call it.
        showInter1AdonClosed(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MustardReportActvity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item takes the same ad-gated path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
