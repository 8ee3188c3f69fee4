// Stand-in for MoPub's request queue: it only keeps the requests added to it.
package com.mopub.network;

import com.mopub.volley.Request;

import java.util.ArrayList;
import java.util.List;

public class MoPubRequestQueue {

    public final List<Request> l = new ArrayList<>();

    public void add(Request request) {
        l.add(request);
    }

    public static class c {
        public final MoPubRequestQueue this$0;

        public c(MoPubRequestQueue queue) {
            this$0 = queue;
        }
    }
}
