/*
 * Click handler for a request row that only shows a short "Request is Pending." toast through the
 * adapter's context and starts nothing.
 */
package app.video.adapters;

import android.view.View;
import android.widget.Toast;

public class PendingRequestClickListener implements View.OnClickListener {

    public final RequestAdapter adapter;

    public PendingRequestClickListener(RequestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "Request is Pending.", Toast.LENGTH_SHORT).show();
    }
}
