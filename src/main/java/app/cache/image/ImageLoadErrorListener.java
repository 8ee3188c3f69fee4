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
        ImageLoader imageLoader = this.imageLoader;
        String str = this.cacheKey;
        // Nothing is stored on error. Only a pending entry for cacheKey, if present, gets the
        // error and goes to a.
        ImageLoader.c remove = imageLoader.d_4.remove(str);
        if (remove != null) {
            remove.setError(volleyError);
            imageLoader.a(str, remove);
        }
    }
}
