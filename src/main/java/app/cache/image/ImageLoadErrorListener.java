package app.cache.image;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageLoadErrorListener implements Response.ErrorListener {
    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ImageLoadErrorListener(ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override // com.mopub.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Nothing is stored on error. Only an in-flight request for cacheKey, if present, gets the
        // error and goes to batchResponse.
        ImageLoader.BatchedImageRequest request = imageLoader.mInFlightRequests.remove(cacheKey);
        if (request != null) {
            request.setError(volleyError);
            imageLoader.batchResponse(cacheKey, request);
        }
    }
}
