package app.network.retry;

import com.mopub.network.MoPubRequestQueue;
import com.mopub.volley.Request;

public class QueueRetryTask implements Runnable {
    public final MoPubRequestQueue.DelayedRequestHelper owner;
    public final Request request;

    public QueueRetryTask(MoPubRequestQueue.DelayedRequestHelper helper, MoPubRequestQueue moPubRequestQueue, Request request) {
        this.owner = helper;
        this.request = request;
    }

    @Override
    public void run() {
        // The request is removed from this$0.mDelayedRequests first and only then passed to add again.
        this.owner.this$0.mDelayedRequests.remove(this.request);
        this.owner.this$0.add(this.request);
    }
}
