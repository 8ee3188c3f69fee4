/*
 * Performs a confirmed delete. It removes the matching MyChannel rows from the database, removes
 * the item at the stored position from the adapter's list and dismisses the dialog. The list view
 * is refreshed only when the adapter's context is a MustardHistoryUrlActivity.
 */
package app.video.adapters;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardHistoryUrlActivity;

public class ConfirmDeleteClickListener implements View.OnClickListener {

    public final DeleteClickListener deleteListener;

    public ConfirmDeleteClickListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View v) {
        SQLiteOpenHelper databaseHelper = deleteListener.adapter.dbHelper;
        String channelUrl = deleteListener.channel.getChannelUrl();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Rows are matched by URL, so every table row with this URL is deleted, while only the
        // single list item at the stored position is removed.
        db.delete("MyChannel", "channel_url=?", new String[]{channelUrl});
        db.close();
        deleteListener.adapter.channels.remove(deleteListener.position);
        if (deleteListener.adapter.context instanceof MustardHistoryUrlActivity) {
            ((MustardHistoryUrlActivity) deleteListener.adapter.context).updateListView();
            deleteListener.adapter.notifyDataSetChanged();
        }
        deleteListener.adapter.dialog.dismiss();
    }
}
