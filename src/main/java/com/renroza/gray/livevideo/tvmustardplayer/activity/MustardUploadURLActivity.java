/*
 * Submits a stream URL for the current user. The submit button checks that the field is not empty
 * and that the trimmed text starts with "http". With a network it then shows progress and sends
 * the trimmed URL and the session user id, with an AddRequestUrlCallback given this activity. The
 * help text opens MustardHelpActivity. The back button and system back go through
 * showInter1AdonClosed, while the toolbar home item finishes directly.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.AddRequestUrlCallback;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;

import java.util.concurrent.Callable;

public class MustardUploadURLActivity extends DefaultPrefsActivity implements InternetStateListener {

    public EditText urlInput;
    public Button submitButton;
    public ImageView backButton;
    public TextView helpText;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_url);

        urlInput = findViewById(R.id.etURl);
        submitButton = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.iv_back);
        helpText = findViewById(R.id.tv_help);
        session = new SessionManager(this);

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MustardUploadURLActivity.this, MustardHelpActivity.class);
                startActivity(intent);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = true;
                // The empty test uses the raw text, so whitespace-only input gets past it and is
                // then rejected below with "Invalid Url!!" because its trimmed text is empty.
                if (urlInput.getText().toString().equals("")) {
                    flag = false;
                    Toast.makeText(MustardUploadURLActivity.this, "Please Enter Url! ", Toast.LENGTH_SHORT).show();
                } else {
                    if (urlInput.getText().toString().trim().startsWith("http") || urlInput.getText().toString().trim().startsWith("https") && flag) {
                        if (!AppDialogs.isNotEmpty(urlInput)) {
                            flag = false;
                            urlInput.requestFocus();
                            urlInput.setError("Please Enter URL");
                        } else
                            urlInput.setError(null);
                    } else {
                        flag = false;
                        Toast.makeText(MustardUploadURLActivity.this, "Invalid Url!!", Toast.LENGTH_SHORT).show();
                    }
                    // Each path that cleared flag has already shown a toast or a field error, so
                    // nothing more is shown when it is false.
                    if (flag) {
                        if (AppDialogs.isNetworkAvailable(MustardUploadURLActivity.this)) {

                            // The trimmed text is sent, as the check above read it.
                            String url = urlInput.getText().toString().trim();
                            String userId = session.getUserId();

                            AppDialogs.showProgress(MustardUploadURLActivity.this);
                            API.requestURL().addRequestURLResponse(url, userId).enqueue(new AddRequestUrlCallback(MustardUploadURLActivity.this));
                        } else
                            AppDialogs.showToast(MustardUploadURLActivity.this, getResources().getString(R.string.no_internet_available));
                    }
                }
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
        showInter1AdonClosed(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                MustardUploadURLActivity.super.onBackPressed();
                return null;
            }
        });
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
}
