// Stand-in for MoPub's Volley cache dispatcher: only its cache queue (private in the real class).
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {

    public final BlockingQueue<Request> mCacheQueue;

    /**
     * Takes only the cache queue, while Volley's dispatcher also needs the network queue, cache
     * and delivery.
     */
    public CacheDispatcher(BlockingQueue<Request> cacheQueue) {
        mCacheQueue = cacheQueue;
    }
}
