/*
 * Searches live channels as the user types. onCreate hides the action bar, wires the back button
 * and sets up an always-expanded SearchView. Its text listener sends a search request for each
 * query of two or more characters. Only the latest request is kept in searchCall, and each one is
 * enqueued with a SearchChannelCallback given this activity. Back finishes the screen with a
 * slide-out transition and, unlike the other screens, no ad step.
 */
package com.renroza.gray.livevideo.tvmustardplayer.activity;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;
import com.renroza.gray.livevideo.tvmustardplayer.model.seachChannel.SearchChannelResponse;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;

import app.ui.callbacks.SearchChannelCallback;
import app.ui.theme.util.AppDialogs;
import app.ui.theme.util.SessionManager;
import app.video.adapters.SearchChannelAdapter;

import java.util.List;

import retrofit2.Call;

/**
 * Live channel search screen. Unlike the other screens it extends AppCompatActivity and does not
 * implement InternetStateListener.
 */
public class MustardSearchActivity extends AppCompatActivity {

    public Context context;
    /**
     * Static: each new instance replaces these views, so they refer to the most recently created
     * screen.
     */
    public static RecyclerView searchRecyclerView;
    public List<ChannelDetail> channels;
    public static TextView searchResultText;
    public SearchChannelAdapter searchAdapter;
    public GridLayoutManager gridLayoutManager;
    public SearchView searchView;
    public ImageView backButton;
    /**
     * The request last sent; kept so the next keystroke can cancel it.
     */
    public Call<SearchChannelResponse> searchCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;
        new SessionManager(this);

        getSupportActionBar().hide();

        searchRecyclerView = findViewById(R.id.rv_search);
        searchResultText = findViewById(R.id.tv_search_res);
        searchView = findViewById(R.id.searchView);
        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // getSearchableInfo returns null when no searchable configuration is declared for this
        // activity.
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        // Both calls keep the field expanded instead of collapsed to an icon, and the max width
        // lets it take the full row.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView run its default submit action; the searching
                // itself happens in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Queries of 0 or 1 characters send nothing. From two characters on, every change
                // sends a request and shows progress. Typing "abc" sends requests for "ab" and
                // "abc".
                // A newer query cancels the one still in flight, so an older answer can't replace it.
                if (newText.length() > 1) {
                    AppDialogs.showProgress(context);
                    if (searchCall != null) searchCall.cancel();
                    searchCall = API.channel().searchChannelData(newText);
                    searchCall.enqueue(new SearchChannelCallback(MustardSearchActivity.this));
                }
                // false leaves SearchView's default suggestion handling in place.
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the transition is overridden
        // afterwards so the screen slides out to the right.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
