// Stand-in for the ad SDK's app-service callback.
package app.ads.sdk;

public interface AppServiceListener {
    void onServiceResult(String result);
}
