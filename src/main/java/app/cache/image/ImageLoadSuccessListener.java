package app.cache.image;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageLoadSuccessListener implements Response.Listener<Bitmap> {
    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ImageLoadSuccessListener(ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override // com.mopub.volley.Response.Listener
    public void onResponse(Bitmap bitmap) {
        // The bitmap is always stored under cacheKey. The in-flight request from mInFlightRequests is
        // used only if one exists.
        imageLoader.mCache.putBitmap(cacheKey, bitmap);
        ImageLoader.BatchedImageRequest request = imageLoader.mInFlightRequests.remove(cacheKey);
        if (request != null) {
            // The bitmap is set on the request before the request is passed to batchResponse.
            request.mResponseBitmap = bitmap;
            imageLoader.batchResponse(cacheKey, request);
        }
    }
}
