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
        ImageLoader imageLoader = this.imageLoader;
        String str = this.cacheKey;
        // The bitmap is always stored under cacheKey. The pending entry from d_4 is used only if
        // one exists.
        imageLoader.c.putBitmap(str, bitmap);
        ImageLoader.c remove = imageLoader.d_4.remove(str);
        if (remove != null) {
            // The bitmap is set on the entry before the entry is passed to a.
            remove.b = bitmap;
            imageLoader.a(str, remove);
        }
    }
}
