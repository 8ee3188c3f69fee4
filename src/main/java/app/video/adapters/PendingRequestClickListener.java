package app.video.adapters;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a short "Request is Pending." toast instead of opening anything.
 */
public class PendingRequestClickListener implements View.OnClickListener {

    public final RequestAdapter activity;

    public PendingRequestClickListener(RequestAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.context, "Request is Pending.", Toast.LENGTH_SHORT).show();
    }
}
