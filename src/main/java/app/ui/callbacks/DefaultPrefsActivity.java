package app.ui.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.common.base.BaseActivity;

import com.football.videoplayer.live.hd.R;

/**
 * Each onCreate overwrites every listed key with these fixed defaults, replacing any values saved
 * earlier under the same keys.
 */
public class DefaultPrefsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Readers must use exactly this file name, spelling included.
        SharedPreferences sharedPreferences = getSharedPreferences("defaultsIdsPrefrence", MODE_PRIVATE);
        int color = getResources().getColor(R.color.colorAccent);
        SharedPreferences.Editor edit1 = sharedPreferences.edit();
        edit1.putString("app_key", "YOUR_APP_KEY");
        // Counts and flags such as ad1–ad5, sa_ad_count and extraPara3/4 are stored as strings, so
        // readers must use getString and parse them.
        edit1.putString("ad1", "1");
        edit1.putString("ad2", "1");
        edit1.putString("ad3", "1");
        edit1.putString("ad4", "0");
        edit1.putString("ad5", "0");
        edit1.putString("g_app_id", "YOUR_ADMOB_APP_ID");
        edit1.putString("g_banner", "YOUR_ADMOB_BANNER_ID");
        edit1.putString("g_inter1", "YOUR_ADMOB_INTERSTITIAL_ID");
        edit1.putString("g_inter2", "YOUR_ADMOB_INTERSTITIAL_ID");
        edit1.putString("g_native1", "YOUR_ADMOB_NATIVE_ID");
        edit1.putString("g_native2", "YOUR_ADMOB_NATIVE_ID");
        edit1.putString("g_rewarded", "YOUR_ADMOB_REWARDED_ID");
        edit1.putString("fb_banner", "YOUR_PLACEMENT_ID");
        edit1.putString("fb_inter1", "YOUR_PLACEMENT_ID");
        edit1.putString("fb_inter2", "YOUR_PLACEMENT_ID");
        edit1.putString("fb_native1", "YOUR_PLACEMENT_ID");
        edit1.putString("fb_native2", "YOUR_PLACEMENT_ID");
        edit1.putString("fb_native_banner", "YOUR_PLACEMENT_ID");
        edit1.putString("fb_rewarded", "YOUR_PLACEMENT_ID");
        edit1.putString("an_ad_id", "00000");
        edit1.putString("mp_banner", "YOUR_MOPUB_BANNER_ID");
        edit1.putString("mp_inter1", "YOUR_MOPUB_INTERSTITIAL_ID");
        edit1.putString("mp_inter2", "YOUR_MOPUB_INTERSTITIAL_ID");
        edit1.putString("mp_native1", "YOUR_PLACEMENT_ID");
        edit1.putString("mp_native2", "YOUR_PLACEMENT_ID");
        edit1.putString("mp_rewarded", "YOUR_MOPUB_REWARDED_ID");
        edit1.putString("u_app_id", "na");
        edit1.putString("u_banner", "na");
        edit1.putString("u_inter1", "na");
        edit1.putString("u_inter2", "na");
        edit1.putString("u_rewarded", "na");
        edit1.putString("sa_app_id", "YOUR_SA_APP_ID");
        edit1.putString("sa_ad_count", "2");
        edit1.putBoolean("disable_sa_splash", true);
        edit1.putBoolean("show_notification", false);
        edit1.putBoolean("show_loading", true);
        edit1.putBoolean("u_test_mode", true);
        edit1.putBoolean("allow_access", true);
        edit1.putBoolean("mediation_status", false);
        edit1.putString("extraPara1", "YOUR_PLACEMENT_ID");
        edit1.putString("extraPara2", "YOUR_PLACEMENT_ID");
        edit1.putString("extraPara3", "1");
        edit1.putString("extraPara4", "1");
        // Despite the key name, the stored value is the resolved ARGB colour int of colorAccent.
        edit1.putInt("tint_Mode", color);
        // apply() writes to disk asynchronously and reports no result, unlike commit().
        edit1.apply();
    }
}
