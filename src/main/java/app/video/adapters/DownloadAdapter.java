/*
 * Lists channels in a RecyclerView, each row showing name, uploader and thumbnail, and downloads a
 * row's .mp4 video to external storage on request. onBindViewHolder fills a row, takes an
 * 11-character id from an http URL into videoId and gives the row a ChannelClickListener, while
 * each holder's menu button opens a popup handled by DownloadMenuListener. That listener starts a
 * DownloadTask, whose onPreExecute builds a progress dialog and stores it, its text and its ring
 * bar in adapter fields. onProgressUpdate and onPostExecute then use those fields on the UI thread
 * while doInBackground streams the file to disk.
 */
package app.video.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.common.RingProgressBar;
import com.renroza.gray.livevideo.tvmustardplayer.model.channel.ChannelDetail;

import app.ui.theme.util.AppDialogs;
import app.video.util.ThemeSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    public List<ChannelDetail> channels;
    public Context context;
    /**
     * Uses the same 11-character id rule as SearchChannelAdapter; each bind starts it empty and
     * hands it to the row's ChannelClickListener.
     */
    public String videoId = "";
    /**
     * Set by every DownloadTask.onPreExecute, as are progressDialog and progressText, so all three
     * point at the dialog of the most recently started task.
     */
    public RingProgressBar progressBar;
    /**
     * Assigned by DownloadMenuListener before it starts a download, to a folder named by
     * R.string.download_folder; DownloadTask itself writes under a folder named by
     * R.string.app_name.
     */
    public File downloadDirectory;
    public Dialog progressDialog;
    public TextView progressText;
    /**
     * Adapter position of the row whose edit action was chosen last, or NO_POSITION when that row
     * had none.
     */
    public int selectedPosition;
    /**
     * Written, together with downloadName, only when a row with an .m3u8 URL is chosen for
     * download.
     */
    public String downloadUrl;
    public String downloadName;


    public DownloadAdapter(Context context, List<ChannelDetail> channelList) {
        this.context = context;
        this.channels = channelList;
        new ThemeSetup(context);
    }


    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(final DownloadViewHolder holder, final int position) {
        // The position is the one at bind time; the row listener receives this same value.
        final ChannelDetail channel = channels.get(position);
        holder.titleText.setText(channel.getChannelName());
        holder.uploaderText.setText("By : " + channel.getFname() + channel.getLname());


        // Selecting the text views lets them scroll when their layout uses marquee ellipsizing.
        holder.titleText.setSelected(true);
        holder.uploaderText.setSelected(true);
        Glide.with(context).load(channel.getChannelImage()).placeholder(R.drawable.list_bg1).into(holder.thumbnail);
        String channelUrl = channel.getChannelUrl();
        videoId = "";
        if (channelUrl != null && channelUrl.trim().length() > 0) {
            // startsWith is case-sensitive, so only URLs beginning with lowercase "http" reach the
            // pattern, which itself ignores case.
            if (channelUrl.startsWith("http")) {
                String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
                CharSequence input = channelUrl;
                Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(input);
                if (matcher.matches()) {
                    String matchedId = matcher.group(7);
                    if (matchedId != null && matchedId.length() == 11)
                        videoId = matchedId;
                }
            }
        }
        // A new listener is made on every bind, capturing the URL, position and channel of this
        // bind.
        holder.itemView.setOnClickListener(new ChannelClickListener(this, channelUrl, position, channel));
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        // The holder keeps the adapter's context, not the parent's, and the menu listener uses it
        // for permission checks and starting activities.
        return new DownloadViewHolder(layoutView, context);
    }

    /**
     * Only the menu button is wired to this holder; whole-row clicks are set per bind in
     * onBindViewHolder.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView uploaderText;
        public ImageView thumbnail, menuButton;

        public String channelId, uploaderName;
        public String channelTitle;
        public Context context;
        // Owning adapter, reachable from the popup menu listener
        public final DownloadAdapter adapter = DownloadAdapter.this;

        public DownloadViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            titleText = itemView.findViewById(R.id.tv_sub_cat_name);
            uploaderText = itemView.findViewById(R.id.tv_upload_user);
            thumbnail = itemView.findViewById(R.id.iv_sub_cat_img);
            menuButton = itemView.findViewById(R.id.imageButton);
            menuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
            // The listener gets this holder and the clicked view, and reads the adapter position
            // only when an item is chosen.
            popup.setOnMenuItemClickListener(new DownloadMenuListener(this, v));
            popup.show();
        }
    }

    /**
     * Takes the source URL in arg0[0] and a name for the file in arg0[1]. Any exception is logged
     * and returned as a failure message, which onPostExecute shows instead of the completed one.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... arg0) {
            try {
                URL url = new URL(arg0[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();

                urlConnection.setRequestMethod("GET");
                // GET sends no body, so output stays off on the connection.
                urlConnection.setDoOutput(false);

                urlConnection.connect();

                // The folder is created when missing, and mkdirs' result is not checked; a failure
                // surfaces later when the file is opened.
                File downloadFolder = new File(Environment.getExternalStorageDirectory()+ "/" + context.getResources().getString(R.string.app_name));
                if (!downloadFolder.exists()) {
                    downloadFolder.mkdirs();
                }

                // Prefixing the current date and time, formatted for the default locale, keeps
                // repeated downloads of one channel apart unless they start within the same
                // formatted instant.
                String date = DateFormat.getDateTimeInstance().format(new Date());
                File file = new File(downloadFolder, date + arg0[1] + ".mp4");
                // The canonical path must stay inside downloadFolder. A name containing "../" that
                // resolves outside it throws before any file is opened.
                if (!file.getCanonicalPath().startsWith(downloadFolder.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + arg0[1]);
                }

                FileOutputStream fileOutput = new FileOutputStream(file);

                InputStream inputStream = urlConnection.getInputStream();

                // Percent is 100 * downloaded / total in long arithmetic, so large files cannot
                // overflow int. For example, 524288 of 2097152 bytes gives 25. The result is only
                // meaningful, and only published, when the server sends a positive Content-Length.
                int totalSize = urlConnection.getContentLength();

                long downloadedSize = 0;

                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                // read returns -1 at end of stream, which ends the loop; each pass copies up to
                // 1024 bytes.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    downloadedSize += bufferLength;
                    // Progress is published before the chunk is written, as a decimal string that
                    // onProgressUpdate parses back.
                    if (totalSize > 0) publishProgress((int) (100L * downloadedSize / totalSize) + "");
                    fileOutput.write(buffer, 0, bufferLength);
                }

                fileOutput.flush();
                fileOutput.close();
                inputStream.close();

            } catch (final Exception e) {

                // Every failure, from a bad URL to a write error, ends here, so the caller sees
                // only the fixed failure text.
                Log.e("Error: ", e.toString());
                return "Download failed.";
            }

            // null marks success; onPostExecute turns it into the completed message.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground, dismissing the dialog before the result
            // toast.
            progressDialog.dismiss();
            AppDialogs.showToast(context, result == null ? "Download completed successfully." : result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created on the adapter's context with a full-screen style and a
            // transparent window background.
            progressDialog = new Dialog(context, R.style.full_screen_dialog);
            progressDialog.setContentView(R.layout.download_dialog_mp4);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            progressText = progressDialog.findViewById(R.id.tv_process);

            // Neither back nor an outside touch closes the dialog; only the cancel button or
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every window setting not overridden
            // below.
            lp.copyFrom(progressDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.windowAnimations = R.style.DialogAnimation;
            progressDialog.getWindow().setAttributes(lp);

            Button btnCancel = progressDialog.findViewById(R.id.btn_cancel);
            progressBar = progressDialog.findViewById(R.id.progress_bar_mp4);
            // A maximum of 100 matches the percent values sent from doInBackground.
            progressBar.setMax(100);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing here does not cancel the task; it keeps downloading and
                    // onPostExecute still runs when it ends.
                    progressDialog.dismiss();
                }
            });

            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(String... values) {
            Log.e("process", "onProgressUpdate: " + values[0]);
            // A value of exactly "1" only shows the text and leaves the bar as it was; any other
            // value is set on the bar and hides the text.
            if (values[0].equals("1")) {
                progressText.setVisibility(View.VISIBLE);
            } else {
                progressBar.setProgress(Integer.parseInt(values[0]));
                progressText.setVisibility(View.GONE);
            }
        }
    }


}
