// Stand-in for MoPub's request queue: it keeps the requests added to it and the delayed ones (the
// real class keeps these members private).
package com.mopub.network;

import com.mopub.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoPubRequestQueue {

    public final Map<Request, DelayedRequestHelper> mDelayedRequests = new HashMap<>();
    public final List<Request> mCurrentRequests = new ArrayList<>();

    /**
     * Only records the request, unlike Volley's RequestQueue.add, which also routes it to the
     * cache or network queue.
     */
    public Request add(Request request) {
        mCurrentRequests.add(request);
        return request;
    }

    public static class DelayedRequestHelper {
        // The queue that holds the delayed request, under the name the compiler gives it.
        public final MoPubRequestQueue this$0;

        public DelayedRequestHelper(MoPubRequestQueue queue) {
            this$0 = queue;
        }
    }
}
