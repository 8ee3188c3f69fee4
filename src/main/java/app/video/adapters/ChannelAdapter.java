/*
 * ListView adapter for saved channels, with each row showing a name and a URL. getView extracts a
 * YouTube video id from the row's URL. A tap on the URL then opens either the YouTube player with
 * that id or MustardURLPlayActivity with the whole list, and the delete icon gets a
 * DeleteClickListener. The adapter's dialog and dbHelper fields are shared with
 * DeleteClickListener, CancelClickListener and ConfirmDeleteClickListener, which read them to show
 * the dialog, dismiss it and delete the row.
 */
package app.video.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.ui.core.common.utils.DatabaseHelper;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardURLPlayActivity;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardYoutubePlayerActivity;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelAdapter extends ArrayAdapter<ChannelDetail> {

    /**
     * This field is recreated on every getView call; ConfirmDeleteClickListener uses whichever
     * instance was created last.
     */
    public DatabaseHelper dbHelper;
    public Context context;
    public List<ChannelDetail> channels;
    /**
     * Holds the confirmation dialog currently shown. DeleteClickListener sets it, and the cancel
     * and confirm listeners dismiss it.
     */
    public Dialog dialog;
    /**
     * Holds the id parsed for the most recently bound row and is reset to "" before each parse.
     */
    public String videoId = "";


    public ChannelAdapter(Context context, List<ChannelDetail> channels) {
        super(context, R.layout.list_item_channel, channels);
        this.context = context;
        this.channels = channels;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and the recycled view passed in is ignored, so no
        // state carries over between rows.
        View listViewItem = inflater.inflate(R.layout.list_item_channel, null, true);
        TextView txt_videoUrl = listViewItem.findViewById(R.id.txt_videoURL);
        TextView txt_videoName = listViewItem.findViewById(R.id.txt_videoName);
        ImageView img_delete = listViewItem.findViewById(R.id.img_delete);
        ChannelDetail channel = channels.get(position);
        txt_videoName.setText(channel.getChannelName());
        txt_videoUrl.setText(channel.getChannelUrl());

        txt_videoUrl.setSelected(true);
        dbHelper = new DatabaseHelper(context);

        //get YouTube Video ID
        videoId = "";
        if (channel.getChannelUrl() != null && channel.getChannelUrl().trim().length() > 0 && channel.getChannelUrl().startsWith("http")) {
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = channel.getChannelUrl();
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String matchedId = matcher.group(7);
                // Only an 11-character match sets videoId; otherwise this row's stays "".
                if (matchedId != null && matchedId.length() == 11)
                    videoId = matchedId;
            }
        }
        // The id is copied into a final local because the next getView call overwrites the field
        // before this row can be tapped.
        final String rowVideoId = videoId;

        txt_videoUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pattern accepts an optional http or https scheme and an optional www, then
                // youtube.com, youtu.be or youtube, followed by a slash and at least one more
                // character. A matching URL whose id could not be parsed still opens the YouTube
                // player, with v_id set to "".
                String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";

                // Same whole-string YouTube check as ChannelClickListener; matching URLs open the
                // YouTube player with this row's video id and an empty name.
                if (!channel.getChannelUrl().isEmpty() && channel.getChannelUrl().matches(pattern)) {
                    Intent intent = new Intent(context, MustardYoutubePlayerActivity.class);
                    intent.putExtra("name", "");
                    intent.putExtra("v_id", rowVideoId);
                    context.startActivity(intent);
                } else {

                    Intent intent;
                    Uri uri;
                    Bundle bundle;
                    Boolean preferExtensionDecoders = Boolean.valueOf(false);

                    // Other URLs go to the URL player. The URL becomes the intent data, and the
                    // bundle carries the row position twice (pos and selected_position), the
                    // channel name and the whole channel list.
                    intent = new Intent(context, MustardURLPlayActivity.class);

                    uri = Uri.parse(channel.getChannelUrl());

                    bundle = new Bundle();
                    bundle.putInt("pos", position);
                    bundle.putString("img", "");
                    bundle.putString("name", channel.getChannelName());
                    bundle.putInt("selected_position", position);
                    // channels must be an ArrayList of Parcelable items for this cast and bundle
                    // entry to work.
                    bundle.putParcelableArrayList("mylist", (ArrayList) channels);
                    intent.putExtras(bundle);
                    intent.putExtra("prefer_extension_decoders", preferExtensionDecoders);
                    intent.putExtra("abr_algorithm", "default");
                    intent.setData(uri);
                    intent.setAction("com.google.android.exoplayer.demo.action.VIEW");
                    context.startActivity(intent);
                }


            }
        });

        // The channel and position are captured at bind time, and the delete flow later removes
        // the list item by this index.
        img_delete.setOnClickListener(new DeleteClickListener(this, channel, position));


        return listViewItem;
    }
}
