// Stand-in for MoPub's Volley image loader: a bitmap cache, pending batches, and delivered batches.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.VolleyError;

import java.util.HashMap;

public class ImageLoader {

    public interface ImageCache {
        void putBitmap(String key, Bitmap bitmap);
    }

    public static class c {
        public Bitmap b;
        public VolleyError error;

        public void setError(VolleyError error) {
            this.error = error;
        }
    }

    public final ImageCache c;
    public final HashMap<String, c> d_4 = new HashMap<>();
    public final HashMap<String, c> delivered = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        c = cache;
    }

    public void a(String key, c batch) {
        delivered.put(key, batch);
    }
}
