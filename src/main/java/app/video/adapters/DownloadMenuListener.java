/*
 * Handles the popup menu of one download row, with a download action and an edit action. Download
 * checks the write-storage permission, requesting it with code 101 when denied, then creates the
 * download folder. It picks the action by URL: a DownloadTask for .mp4, recording the URL and name
 * on the adapter for .m3u8, or a refusal toast. Edit opens MustardReportActvity with the row's
 * uploader first name, channel name and id. It returns true only for edit; download and unknown
 * items return false.
 */
package app.video.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.activity.MustardReportActvity;

import app.ui.theme.util.AppDialogs;

import java.io.File;

public class DownloadMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadAdapter.DownloadViewHolder viewHolder;
    /**
     * The clicked view, whose context is checked for permission and cast to Activity when
     * permission must be requested.
     */
    public final View anchorView;

    public DownloadMenuListener(DownloadAdapter.DownloadViewHolder viewHolder, View anchorView) {
        this.viewHolder = viewHolder;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // The context must be an Activity, or the cast throws ClassCastException; after
                // requesting, nothing more happens in this call, so the download needs another
                // tap.
                if (ContextCompat.checkSelfPermission(anchorView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions((Activity) anchorView.getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                } else {
                    // The same check repeats on the holder's context, which is the adapter's
                    // context and can differ from the view's.
                    if (ContextCompat.checkSelfPermission(viewHolder.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions((Activity) (viewHolder.context), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                    } else {
                        // The path ends with a separator, and the folder is created when missing,
                        // before any URL is checked.
                        String folderName = Environment.getExternalStorageDirectory() + "/" + viewHolder.context.getResources().getString(R.string.download_folder) + "/";
                        viewHolder.adapter.downloadDirectory = new File(folderName);
                        if (!viewHolder.adapter.downloadDirectory.exists()) {
                            viewHolder.adapter.downloadDirectory.mkdirs();
                        }
                        // Read at selection time, so the row's current position is used even if
                        // items moved since binding.
                        int pos = viewHolder.getAdapterPosition();
                        // NO_POSITION: the row has no current position, and nothing is downloaded.
                        if (pos == RecyclerView.NO_POSITION) break;
                        // The type is chosen by substring, checked in this order. A URL containing
                        // ".mp4" anywhere is downloaded. ".m3u8" only records the URL and name on
                        // the adapter. Anything else, a missing URL included, is refused.
                        if (viewHolder.adapter.channels.get(pos).getChannelUrl() != null && viewHolder.adapter.channels.get(pos).getChannelUrl().contains(".mp4")) {

                            // Without a network, only a toast is shown and no task starts.
                            if (AppDialogs.isNetworkAvailable(viewHolder.context)) {
                                // The URL and channel name become arg0[0] and arg0[1] of
                                // doInBackground; the task is built through the adapter instance
                                // because DownloadTask is an inner class.
                                viewHolder.adapter.new DownloadTask().execute(viewHolder.adapter.channels.get(pos).getChannelUrl(), viewHolder.adapter.channels.get(pos).getChannelName());
                            } else {
                                AppDialogs.showToast(viewHolder.context, "No Internet Connection!");
                            }
                        } else if (viewHolder.adapter.channels.get(pos).getChannelUrl() != null && viewHolder.adapter.channels.get(pos).getChannelUrl().contains(".m3u8")) {
                            if (AppDialogs.isNetworkAvailable(viewHolder.context)) {

                                // Nothing is downloaded in this branch; downloadUrl and
                                // downloadName keep the last .m3u8 row chosen.
                                viewHolder.adapter.downloadUrl = viewHolder.adapter.channels.get(pos).getChannelUrl();
                                viewHolder.adapter.downloadName = viewHolder.adapter.channels.get(pos).getChannelName();
                                String name = viewHolder.adapter.downloadName;
                                if (name.contains("")) {
                                    name.trim();
                                }
                            } else {
                                AppDialogs.showToast(viewHolder.context, "No Internet Connection!");
                            }
                        } else {
                            AppDialogs.showToast(viewHolder.context, "You can't download this video.");
                        }
                    }
                }
                break;
            case R.id.action_popup_edit:
                // Returns NO_POSITION when the row has no current position, and then nothing opens.
                viewHolder.adapter.selectedPosition = viewHolder.getAdapterPosition();
                if (viewHolder.adapter.selectedPosition != RecyclerView.NO_POSITION) {
                    // Only the first name goes out as the uploader, unlike the row text, which
                    // joins first and last names.
                    viewHolder.uploaderName = viewHolder.adapter.channels.get(viewHolder.adapter.selectedPosition).getFname();
                    viewHolder.channelTitle = viewHolder.adapter.channels.get(viewHolder.adapter.selectedPosition).getChannelName();
                    viewHolder.channelId = viewHolder.adapter.channels.get(viewHolder.adapter.selectedPosition).getChannelId();
                    // The extras keys "uploadUser", "channelName" and "chId" are what the started
                    // activity receives.
                    Intent i = new Intent(viewHolder.context, MustardReportActvity.class);
                    i.putExtra("uploadUser", viewHolder.uploaderName);
                    i.putExtra("channelName", viewHolder.channelTitle);
                    i.putExtra("chId", viewHolder.channelId);
                    viewHolder.context.startActivity(i);
                }
                return true;
        }
        // Reached after the download case's break, and for any item id not handled above.
        return false;
    }
}
