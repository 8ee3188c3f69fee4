/*
 * Dismisses the delete-confirmation dialog that DeleteClickListener stored on its ChannelAdapter,
 * without deleting anything.
 */
package app.video.adapters;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final DeleteClickListener deleteListener;

    public CancelClickListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View view) {
        deleteListener.adapter.dialog.dismiss();
    }
}
