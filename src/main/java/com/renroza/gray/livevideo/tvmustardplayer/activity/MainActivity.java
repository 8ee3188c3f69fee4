/*
 * Sets up the home screen: a side drawer, an add-url button and a category list loaded over the
 * network. At creation it asks an app service, with the app id and "1.0", for a url and opens the
 * intro player when the listener receives one. If the network is up it shows a progress dialog and
 * enqueues two requests, categories answered by CategoryCallback and the channel url by
 * ChannelUrlCallback, each given this activity; otherwise it hides the list and shows a
 * no-internet message. Drawer items open other screens, and Back closes an open drawer before
 * anything else.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.google.android.material.navigation.NavigationView;
import com.renroza.gray.livevideo.tvmustardplayer.model.categoty.CategoryDetail;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ads.sdk.AppServiceListener;
import app.ads.sdk.InternetStateListener;
import app.video.adapters.CategoryAdapter;
import app.ui.callbacks.CategoryCallback;
import app.ui.callbacks.ChannelUrlCallback;
import app.ui.callbacks.DefaultPrefsActivity;
import app.ui.callbacks.DismissClickListener;
import app.ui.callbacks.FinishClickListener;
import app.ui.theme.util.AppDialogs;
import app.player.ui.core.common.utils.PrefManager;

import java.util.List;
import java.util.concurrent.Callable;

public class MainActivity extends DefaultPrefsActivity implements NavigationView.OnNavigationItemSelectedListener, InternetStateListener {

    public Context context;
    public ImageView iv_add,menuButton;
    public RecyclerView categoryRecyclerView;
    public TextView noDataText;

    public DrawerLayout drawerLayout;
    public LinearLayoutManager layoutManager;
    public Dialog exitDialog;

    public NavigationView navigationView;

    public List<CategoryDetail> categories;
    public CategoryAdapter categoryAdapter;
    public String selectedUrl;
    public static final int defaultIndex = 0;

    /**
     * Only whether the package exists matters: a successful lookup returns true and
     * NameNotFoundException maps to false. The activity info that GET_ACTIVITIES asks for is
     * thrown away.
     */
    @Override
    public boolean appInstalledOrNot(String packageName) {
        PackageManager mgr = getPackageManager();
        try {
            mgr.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each time the connection comes up, an interstitial and a native banner (both arguments 0)
     * are requested again.
     */
    @Override
    public void onInternetConnected() {
        loadInterstitial1();
        showNativeBannerAd(0, 0);
    }
    @Override
    public void onInternetDisconnected() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Opens the intro player with the url handed back by the app service
        AppServiceListener checkAppOpenListener = new AppServiceListener() {
            @Override
            public void onServiceResult(String url) {

                // The url reaches the player twice, as the "URL" extra and as the intent data;
                // "pos", "img" and "name" carry fixed values.
                Intent intent = new Intent(MainActivity.this, MustardIntroPlayerActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("pos", 0);
                mBundle.putString("img", "");
                mBundle.putString("name", "name");
                mBundle.putString("URL", url);
                intent.putExtras(mBundle);
                intent.putExtra("prefer_extension_decoders", Boolean.FALSE);
                intent.putExtra("abr_algorithm", "default");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // The intent already names its target class, so this action string does not pick
                // the activity; it only travels with the intent.
                intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                startActivity(intent);
            }
        };
        // Runs before the context field and the views are set. The listener uses MainActivity.this
        // rather than the context field, so it does not depend on that later assignment.
        checkAppService(defaultIds.getAppId(), "1.0", checkAppOpenListener);
        context = this;

        // The PrefManager instance is not kept; only the side effects of constructing it matter
        // here.
        new PrefManager(this);
        categoryRecyclerView = findViewById(R.id.rvCategory);
        noDataText = findViewById(R.id.tv_no_data);
        iv_add = findViewById(R.id.IV_add);
        menuButton = findViewById(R.id.iv_menu);

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MustardUploadURLActivity.class);
                startActivity(intent);
            }
        });
        drawerLayout = findViewById(R.id.drawer_layout);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the layout has no drawer for this gravity, the tap fails at once and the
                // exception message names the gravity.
                drawerLayout.openDrawer(Gravity.START, true);
            }
        });
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Home is marked at start, and onResume marks it again after another screen returns.
        navigationView.setCheckedItem(R.id.nav_home);

        // The two requests are sent only when a network is present; with no network neither
        // callback ever runs, and the message below replaces the list.
        if (AppDialogs.isNetworkAvailable(context)) {
            AppDialogs.showProgress(context);
            API.category().
                    getCategoryResponse().
                    enqueue(new CategoryCallback(this));
            API.user()
                    .getUrlResponse()
                    .enqueue(new ChannelUrlCallback(this));
        } else {
            categoryRecyclerView.setVisibility(View.GONE);
            noDataText.setText("No Internet Connection!!");
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu's add action opens the same upload screen as the iv_add button.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            startActivity(new Intent(this, MustardUploadURLActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_play_url) {
            startActivity(new Intent(this, MustardDirectPlayUrlActivity.class));
        } else if (id == R.id.nav_history) {
            startActivity(new Intent(this, MustardHistoryUrlActivity.class));
        } else if (id == R.id.nav_requests) {
            startActivity(new Intent(this, MustardRequestListActivity.class));
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }


    public void onBackPressed() {
        // The drawer is looked up again by the same id, so this is the same view as drawerLayout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        boolean isOpen = drawer.isDrawerOpen(Gravity.START);

        if (isOpen) {
            drawer.closeDrawer(Gravity.START);
        } else {

            // The exit dialog is built only inside this Callable, when showInter1AdonClosed calls
            // it; each call creates a new Dialog and replaces exitDialog.
            showInter1AdonClosed(new Callable() {
                @Override
                public Object call() throws Exception {
                    exitDialog = new Dialog(MainActivity.this, R.style.full_screen_dialog);
                    exitDialog.setContentView(R.layout.exit_dialog);
                    // The window background is transparent, so only the dialog layout itself is
                    // visible.
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    exitDialog.setCancelable(true);
                    exitDialog.setCanceledOnTouchOutside(true);

                    // Starts from the window's current attributes, then sets full width, content
                    // height, vertical centering and the dialog animation, and writes them back.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(exitDialog.getWindow().getAttributes());
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    layoutParams.windowAnimations = R.style.DialogAnimation;
                    exitDialog.getWindow().setAttributes(layoutParams);
                    Button btnCancel = exitDialog.findViewById(R.id.btn_cancel);
                    Button btnExit = exitDialog.findViewById(R.id.btn_exit);
                    // Both buttons hand this activity to listener classes, which decide what
                    // Cancel and Exit do.
                    btnCancel.setOnClickListener(new DismissClickListener(MainActivity.this));
                    btnExit.setOnClickListener(new FinishClickListener(MainActivity.this));
                    exitDialog.show();
                    return null;
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled here.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.cancel();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        navigationView.setCheckedItem(R.id.nav_home);
    }
}
