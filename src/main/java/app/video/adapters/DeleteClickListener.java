/*
 * Opens the delete-confirmation dialog for one channel row. It builds a full-width, vertically
 * centred dialog from delete_dialog and stores it in the adapter's dialog field so the button
 * listeners can dismiss it. btn_cancel is wired to CancelClickListener and btn_exit to
 * ConfirmDeleteClickListener, and both read the channel and position kept here.
 */
package app.video.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

public class DeleteClickListener implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final ChannelDetail channel;
    public final int position;

    public DeleteClickListener(ChannelAdapter adapter, ChannelDetail channel, int position) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a new dialog and overwrites the adapter's field; the button listeners
        // dismiss whichever dialog the field holds when they are clicked.
        adapter.dialog = new Dialog(adapter.context, R.style.full_screen_dialog);
        adapter.dialog.setContentView(R.layout.delete_dialog);
        adapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter.dialog.setCancelable(true);
        adapter.dialog.setCanceledOnTouchOutside(true);
        // The window's current attributes are copied first, so only the width, height, gravity and
        // animation change.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(adapter.dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER_VERTICAL;
        wmlp.windowAnimations = R.style.DialogAnimation;
        adapter.dialog.getWindow().setAttributes(wmlp);

        Button btn_no = adapter.dialog.findViewById(R.id.btn_cancel);
        Button btn_yes = adapter.dialog.findViewById(R.id.btn_exit);

        btn_no.setOnClickListener(new CancelClickListener(this));

        btn_yes.setOnClickListener(new ConfirmDeleteClickListener(this));


        adapter.dialog.show();
    }
}
