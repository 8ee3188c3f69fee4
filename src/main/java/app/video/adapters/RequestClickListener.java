/*
 * Plays a request's URL in MustardIntroPlayerActivity when its row is tapped. The URL is passed
 * both as intent data and under "URL" in the bundle, along with the request name, a position fixed
 * at 0 and an empty image string.
 */
package app.video.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardIntroPlayerActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.RequestDetail;

public class RequestClickListener implements View.OnClickListener {

    public final RequestAdapter adapter;
    public final RequestDetail request;

    public RequestClickListener(RequestAdapter adapter, RequestDetail request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        Bundle bundle;
        Boolean preferExtensionDecoders = Boolean.valueOf(false);

        intent = new Intent(adapter.context, MustardIntroPlayerActivity.class);
        bundle = new Bundle();
        // Position is always 0 and no channel list is sent, unlike the channel click listeners,
        // which pass the row index and the whole list.
        bundle.putInt("pos", 0);
        bundle.putString("img", "");
        bundle.putString("name", request.getRequestName());
        bundle.putString("URL", request.getRequestUrl());
        intent.putExtras(bundle);

        intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
        intent.putExtra("abr_algorithm", "default");
        // The action string and the decoder and ABR extras match those the channel listeners set
        // for their players.
        intent.setData(Uri.parse(request.getRequestUrl()));
        intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
        adapter.context.startActivity(intent);
    }
}
