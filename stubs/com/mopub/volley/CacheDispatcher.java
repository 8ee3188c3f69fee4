// Stand-in for MoPub's Volley cache dispatcher: only its cache queue.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {

    public final BlockingQueue<Request> b;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue) {
        b = cacheQueue;
    }
}
