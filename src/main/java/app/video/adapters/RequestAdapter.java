/*
 * Shows a list of requests, marking each as pending or playable by whether its URL equals "na".
 * Pending rows get the pending icon and a PendingRequestClickListener, and the rest get the play
 * icon and a RequestClickListener bound to their request. Both lists are static, so every instance
 * shares them, and each bind rebuilds sendableRequests as copies of every non-pending request.
 */
package app.video.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.football.videoplayer.live.hd.R;
import com.renroza.gray.livevideo.tvmustardplayer.model.request.RequestDetail;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
    public Context context;
    /**
     * Static, so constructing another adapter replaces the list seen by every instance.
     */
    public static List<RequestDetail> requestList;
    /**
     * Rebuilt on every bind from the whole of requestList, so it reflects the list as it stood at
     * the latest bind.
     */
    public static List<RequestDetail> sendableRequests;

    public RequestAdapter(Context context, List<RequestDetail> requestList) {
        this.context = context;
        this.requestList = requestList;

    }


    @Override
    public int getItemCount() {
        return requestList.size();
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, final int position) {
        final RequestDetail request = requestList.get(position);
        holder.titleText.setSelected(true);

        // An empty or null name leaves the title as it was before being set again below.
        if (request.getRequestName() != null && !request.getRequestName().equals("")) {
            holder.titleText.setText(request.getRequestName());

        }
        // Every request must have a non-null URL, since equals is called on it; exactly "na" marks
        // a pending request.
        if (request.getRequestUrl().equals("na")) {
            holder.statusIcon.setImageResource(R.drawable.ic_pending);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_play11);
        }

        holder.titleText.setText(request.getRequestName());
        Log.e("name", "onBindViewHolder: " + request.getRequestName());
        sendableRequests = new ArrayList<RequestDetail>();
        for (int i = 0; i < requestList.size(); i++) {
            if (!requestList.get(i).getRequestUrl().equals("na")) {
                // Each entry is a new RequestDetail built from the id, name, URL and user id, not
                // the original object.
                sendableRequests.add(new RequestDetail(requestList.get(i).getRequestId(), requestList.get(i).getRequestName(), requestList.get(i).getRequestUrl(), requestList.get(i).getUserId()));
            }
        }

        if (request.getRequestUrl().equals("na")) {
            holder.itemView.setOnClickListener(new PendingRequestClickListener(this));

        } else {
            holder.itemView.setOnClickListener(new RequestClickListener(this, request));


        }
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request, parent, false);
        return new RequestViewHolder(layoutView);
    }

    //ViewHolder Class
    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView statusIcon;


        public RequestViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_small);
            statusIcon = itemView.findViewById(R.id.image_status);

        }


    }


}
