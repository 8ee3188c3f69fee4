/*
 * Runnable that hands one request to a CacheDispatcher's cache queue, so the enqueue happens on
 * whichever thread runs it.
 */
package app.cache.dispatch;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CacheDispatchTask implements Runnable {
    public final CacheDispatcher dispatcher;
    public final Request request;

    public CacheDispatchTask(CacheDispatcher cacheDispatcher, Request request) {
        this.dispatcher = cacheDispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            this.dispatcher.mCacheQueue.put(this.request);
        } catch (InterruptedException unused) {
            // Restores the interrupt flag the catch cleared; in that case the request is not
            // queued.
            Thread.currentThread().interrupt();
        }
    }


}
