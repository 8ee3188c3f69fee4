/*
 * Activity whose onCreate writes a fixed set of ad-network ids, counts and feature flags to the
 * private preferences file "defaultsIdsPrefrence". It also stores the accent colour under
 * tint_Mode. Every creation overwrites these keys, so values saved under them elsewhere are
 * replaced. Most values are strings; a few are booleans, and one is an int.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.common.base.BaseActivity;

import com.football.videoplayer.live.hd.R;

public class DefaultPrefsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Readers must use exactly this file name, spelling included.
        SharedPreferences sharedPreferences = getSharedPreferences("defaultsIdsPrefrence", MODE_PRIVATE);
        // The colour is resolved to its ARGB int now, so tint_Mode holds the colour itself rather
        // than a resource id.
        int color = getResources().getColor(R.color.colorAccent);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("app_key", "YOUR_APP_KEY");
        // The ad1 to ad5 switches are stored as the strings "1" and "0". Calling getInt or
        // getBoolean on these keys throws ClassCastException, so readers must use getString.
        editor.putString("ad1", "1");
        editor.putString("ad2", "1");
        editor.putString("ad3", "1");
        editor.putString("ad4", "0");
        editor.putString("ad5", "0");
        editor.putString("g_app_id", "YOUR_ADMOB_APP_ID");
        editor.putString("g_banner", "YOUR_ADMOB_BANNER_ID");
        editor.putString("g_inter1", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor.putString("g_inter2", "YOUR_ADMOB_INTERSTITIAL_ID");
        editor.putString("g_native1", "YOUR_ADMOB_NATIVE_ID");
        editor.putString("g_native2", "YOUR_ADMOB_NATIVE_ID");
        editor.putString("g_rewarded", "YOUR_ADMOB_REWARDED_ID");
        editor.putString("fb_banner", "YOUR_PLACEMENT_ID");
        editor.putString("fb_inter1", "YOUR_PLACEMENT_ID");
        editor.putString("fb_inter2", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native1", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native2", "YOUR_PLACEMENT_ID");
        editor.putString("fb_native_banner", "YOUR_PLACEMENT_ID");
        editor.putString("fb_rewarded", "YOUR_PLACEMENT_ID");
        editor.putString("an_ad_id", "00000");
        editor.putString("mp_banner", "YOUR_MOPUB_BANNER_ID");
        editor.putString("mp_inter1", "YOUR_MOPUB_INTERSTITIAL_ID");
        editor.putString("mp_inter2", "YOUR_MOPUB_INTERSTITIAL_ID");
        editor.putString("mp_native1", "YOUR_PLACEMENT_ID");
        editor.putString("mp_native2", "YOUR_PLACEMENT_ID");
        editor.putString("mp_rewarded", "YOUR_MOPUB_REWARDED_ID");
        editor.putString("u_app_id", "na");
        editor.putString("u_banner", "na");
        editor.putString("u_inter1", "na");
        editor.putString("u_inter2", "na");
        editor.putString("u_rewarded", "na");
        editor.putString("sa_app_id", "YOUR_SA_APP_ID");
        // The count is stored as a string as well, so readers must parse it to get a number.
        editor.putString("sa_ad_count", "2");
        // These flags are real booleans and must be read with getBoolean.
        editor.putBoolean("disable_sa_splash", true);
        editor.putBoolean("show_notification", false);
        editor.putBoolean("show_loading", true);
        editor.putBoolean("u_test_mode", true);
        editor.putBoolean("allow_access", true);
        editor.putBoolean("mediation_status", false);
        editor.putString("extraPara1", "YOUR_PLACEMENT_ID");
        editor.putString("extraPara2", "YOUR_PLACEMENT_ID");
        editor.putString("extraPara3", "1");
        editor.putString("extraPara4", "1");
        editor.putInt("tint_Mode", color);
        // apply updates the in-memory values at once, so readers in this process see them
        // immediately. It writes to disk in the background and reports no success or failure.
        editor.apply();
    }
}
