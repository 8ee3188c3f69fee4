// Stand-in for the ad SDK's base activity: no ad is ever loaded or shown.
package app.common.base;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.sdk.AppServiceListener;
import app.ads.sdk.InternetStateListener;

import java.util.concurrent.Callable;

public class BaseActivity extends AppCompatActivity {

    // The app service's answer; null (the default) means it answers nothing.
    public static String appServiceAnswer;

    public DefaultIds defaultIds = new DefaultIds();
    public AdsPreference adsPrefernce = new AdsPreference();

    public class DefaultIds {
        public String getAppId() {
            return prefs().getString("app_key", "");
        }
    }

    public class AdsPreference {
        public String extraPara1() {
            return prefs().getString("extraPara1", "");
        }

        public String extraPara2() {
            return prefs().getString("extraPara2", "");
        }
    }

    SharedPreferences prefs() {
        return getSharedPreferences("defaultsIdsPrefrence", MODE_PRIVATE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (this instanceof InternetStateListener) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                ((InternetStateListener) this).onInternetConnected();
            } else {
                ((InternetStateListener) this).onInternetDisconnected();
            }
        }
    }

    public void loadInterstitial1() {
    }

    public void loadSplashInterstitial() {
    }

    public void showNativeBannerAd(int a, int b) {
    }

    public void showInter1AdonClosed(Callable<?> callable) {
        run(callable);
    }

    public void showSplashInterstitial(Callable<?> callable) {
        run(callable);
    }

    public void proceedWithDelay(int ms, final Callable<?> callable) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.run(callable);
            }
        }, ms);
    }

    public void checkAppService(String appId, String version, AppServiceListener listener) {
        if (appServiceAnswer != null) {
            listener.onServiceResult(appServiceAnswer);
        }
    }

    public boolean appInstalledOrNot(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static void run(Callable<?> callable) {
        try {
            callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
