// Stand-in for the ad SDK's network-state callback, told by BaseActivity when a screen comes up.
package app.ads.sdk;

public interface InternetStateListener {
    void onInternetConnected();

    void onInternetDisconnected();
}
