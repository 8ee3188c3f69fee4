/*
 * Plays a url that the user types in. Empty text gives a "Please Enter Url!" toast and text not
 * starting with "http" gives "Invalid Url!!"; YouTube links are sent to the YouTube player with
 * their 11-character id, and any other url goes to the url player as intent data. Before either
 * screen starts, the url is saved with addChannel. Once the "isFirst" flag is true, a url already
 * found by containsUrl is not saved again; the first save writes that flag. Back, from the button
 * or the system, goes through showInter1AdonClosed before the default back.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.football.videoplayer.live.hd.R;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.sdk.InternetStateListener;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.theme.util.AppDialogs;
import app.player.ui.core.common.utils.DatabaseHelper;
import app.player.ui.core.common.utils.PrefManager;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MustardDirectPlayUrlActivity extends DefaultPrefsActivity implements InternetStateListener {

    public DatabaseHelper dbHelper;

    public Button btn_play;
    public EditText et_url;
    public TextInputLayout text_input_layout_reqname;
    public PrefManager prefManager;

    private Context context;
    /**
     * Assigned when an 11-character id is found; cleared before each YouTube link is read.
     */
    public String video_id = "";
    public boolean screen = false;
    private ImageView iv_back;


    @Override
    public void onInternetConnected() {
        loadInterstitial1();
    }

    @Override
    public void onInternetDisconnected() {

    }

    public void onAdDataDownloaded() {
    loadInterstitial1();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_play_url);
        context = MustardDirectPlayUrlActivity.this;
        dbHelper = new DatabaseHelper(getApplicationContext());

        et_url = findViewById(R.id.etURl);
        btn_play = findViewById(R.id.btn_play);
        iv_back= findViewById(R.id.iv_back);
        prefManager = new PrefManager(context);
        btn_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This test uses the untrimmed text, so "   " passes it; trimmed, it fails the
                // "http" test below and shows "Invalid Url!!".
                if (!et_url.getText().toString().equals("")) {
                    if (et_url.getText().toString().trim().startsWith("http") || et_url.getText().toString().trim().startsWith("https")) {
                        if (isYoutubeUrl(et_url.getText().toString().trim())) {
                            if (et_url.getText().toString().trim() != null && et_url.getText().toString().trim().length() > 0 && et_url.getText().toString().trim().startsWith("http")) {
                                String videoUrl = et_url.getText().toString().trim();
                                String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
                                Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                                Matcher matcher = compiledPattern.matcher(videoUrl); // extracts the 11 character video id
                                video_id = "";
                                if (matcher.matches()) {
                                    String matchedId = matcher.group(7);
                                    // Ids of any other length are ignored, and video_id stays "".
                                    if (matchedId != null && matchedId.length() == 11)
                                        video_id = matchedId;
                                }

                            }

                            Intent intent = new Intent(context, MustardYoutubePlayerActivity.class);
                            intent.putExtra("name", "");
                            intent.putExtra("v_id", video_id);
                            // PrefManager.preferences is static and may be null. When it is, the
                            // else branch adds the url with no containsUrl check and the flag is
                            // not written, so every tap adds a row.
                            SharedPreferences preferences = PrefManager.preferences;
                            if (preferences != null && preferences.getBoolean("isFirst", false)) {
                                if (!dbHelper.containsUrl(et_url.getText().toString().trim())) {
                                    dbHelper.addChannel(" ", et_url.getText().toString());
                                }
                            } else {
                                dbHelper.addChannel(" ", et_url.getText().toString());
                                if (PrefManager.preferences != null) {
                                    prefManager.editor.putBoolean("isFirst", true);
                                    prefManager.editor.apply();
                                }
                            }
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


                        } else {
                            // Non-YouTube urls go to the url player with the same extras and
                            // action shape that MainActivity uses for the intro player.
                            Boolean preferExtensionDecoders = false;
                            Intent intent = new Intent(context, MustardURLPlayActivity.class);
                            String selectedUrl = et_url.getText().toString().trim();
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("pos", 0);
                            mBundle.putString("img", "");
                            mBundle.putString("name", "");
                            mBundle.putInt("selected_position", 0);
                            intent.putExtras(mBundle);
                            intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
                            intent.putExtra("abr_algorithm", "default");
                            Uri uri = Uri.parse(selectedUrl);
                            intent.setData(uri);
                            intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                            SharedPreferences preferences = PrefManager.preferences;
                            if (preferences != null && preferences.getBoolean("isFirst", false)) {
                                if (!dbHelper.containsUrl(et_url.getText().toString().trim())) {
                                    dbHelper.addChannel(" ", et_url.getText().toString());
                                }
                            } else {
                                dbHelper.addChannel(" ", et_url.getText().toString());
                                if (PrefManager.preferences != null) {
                                    prefManager.editor.putBoolean("isFirst", true);
                                    prefManager.editor.apply();
                                }
                            }
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    } else {
                        Toast.makeText(MustardDirectPlayUrlActivity.this, "Invalid Url!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MustardDirectPlayUrlActivity.this, "Please Enter Url! ", Toast.LENGTH_SHORT).show();
                }


            }
        });
        screen = true;
        prefManager.setFirstTime(true);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

    }
    private boolean checkValidation() {
        if (!AppDialogs.isNotEmpty(et_url)) {
            et_url.requestFocus();
            text_input_layout_reqname.setError("Please enter your url!");
            return false;
        }
        else {
            text_input_layout_reqname.setError(null);
        }
        return true;
    }
    // Detects whether the url points to YouTube
    public boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern)) {
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item finishes at once, without the showInter1AdonClosed step that
            // onBackPressed adds.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void onBackPressed() {
        // The default back runs only when showInter1AdonClosed calls the Callable.
        showInter1AdonClosed(new Callable() {
            @Override
            public Object call() throws Exception {
                MustardDirectPlayUrlActivity.super.onBackPressed();
                return null;
            }
        });
    }
}
