// Stand-in for MoPub's Volley image loader: a bitmap cache, in-flight batches, and delivered batches
// (the real class keeps these members private).
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.VolleyError;

import java.util.HashMap;

public class ImageLoader {

    public interface ImageCache {
        void putBitmap(String key, Bitmap bitmap);
    }

    public static class BatchedImageRequest {
        public Bitmap mResponseBitmap;
        public VolleyError mError;

        public void setError(VolleyError error) {
            mError = error;
        }
    }

    public final ImageCache mCache;
    public final HashMap<String, BatchedImageRequest> mInFlightRequests = new HashMap<>();
    public final HashMap<String, BatchedImageRequest> mBatchedResponses = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        mCache = cache;
    }

    /**
     * Only stores the batch, while Volley's loader also posts a delayed delivery of batched
     * responses to their listeners.
     */
    public void batchResponse(String cacheKey, BatchedImageRequest request) {
        mBatchedResponses.put(cacheKey, request);
    }
}
