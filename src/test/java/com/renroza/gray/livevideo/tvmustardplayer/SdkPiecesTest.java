package com.renroza.gray.livevideo.tvmustardplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.mopub.network.MoPubRequestQueue;
import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;
import com.renroza.gray.livevideo.tvmustardplayer.rest.API;
import com.torderex.ModelsCompanion.AdsData;

import app.cache.dispatch.CacheDispatchTask;
import app.cache.image.ImageLoadErrorListener;
import app.cache.image.ImageLoadSuccessListener;
import app.loading.LoadingOverlay;
import app.network.retry.QueueRetryTask;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;

public class SdkPiecesTest extends AppTestBase {

    // The login call reaches the backend: success 1 for a registered user, 0 otherwise.
    @Test
    public void loginCallAnswersOneOnlyForRegisteredCredentials() throws Exception {
        API.user().getRegistrationResponse("Ann", "Lee", "ann@example.com", "pw1").execute();
        assertEquals(1, (int) API.user().getLoginResponse("ann@example.com", "pw1").execute().body().getSuccess());
        assertEquals(0, (int) API.user().getLoginResponse("ann@example.com", "bad").execute().body().getSuccess());
    }

    // CacheDispatchTask puts its request on the cache queue; an interrupt during put is kept.
    @Test
    public void cacheDispatchTaskQueuesRequestAndKeepsInterrupt() {
        Request r = new Request();
        LinkedBlockingQueue<Request> q = new LinkedBlockingQueue<>();
        new CacheDispatchTask(new CacheDispatcher(q), r).run();
        assertSame(r, q.poll());
        Thread.currentThread().interrupt();
        new CacheDispatchTask(new CacheDispatcher(new SynchronousQueue<>()), r).run();
        assertTrue(Thread.interrupted());
    }

    // The image listeners cache the bitmap and hand a pending batch on with the bitmap or the error.
    @Test
    public void imageListenersHandPendingBatchesOn() {
        HashMap<String, Bitmap> cache = new HashMap<>();
        ImageLoader loader = new ImageLoader(cache::put);
        ImageLoader.BatchedImageRequest ok = new ImageLoader.BatchedImageRequest(), bad = new ImageLoader.BatchedImageRequest();
        loader.mInFlightRequests.put("ok", ok);
        loader.mInFlightRequests.put("bad", bad);
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        new ImageLoadSuccessListener(loader, "ok").onResponse(bmp);
        VolleyError e = new VolleyError();
        new ImageLoadErrorListener(loader, "bad").onErrorResponse(e);
        assertSame(bmp, cache.get("ok"));
        assertSame(ok, loader.mBatchedResponses.get("ok"));
        assertSame(bmp, ok.mResponseBitmap);
        assertSame(bad, loader.mBatchedResponses.get("bad"));
        assertSame(e, bad.mError);
        assertTrue(loader.mInFlightRequests.isEmpty());
    }

    // QueueRetryTask takes the request out of the queue and adds it again.
    @Test
    public void queueRetryTaskReaddsRequest() {
        MoPubRequestQueue q = new MoPubRequestQueue();
        Request r = new Request(), other = new Request();
        MoPubRequestQueue.DelayedRequestHelper helper = new MoPubRequestQueue.DelayedRequestHelper(q);
        q.mDelayedRequests.put(r, helper);
        q.mDelayedRequests.put(other, helper);
        new QueueRetryTask(helper, q, r).run();
        assertEquals(Collections.singleton(other), q.mDelayedRequests.keySet());
        assertEquals(Collections.singletonList(r), q.mCurrentRequests);
    }

    // LoadingOverlay attaches over the root view and centres its spinner; no root group, no attach.
    @Test
    public void loadingOverlayAttachesOverRootAndCentresSpinner() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(a);
        a.setContentView(content);
        LoadingOverlay o = new LoadingOverlay(a);
        assertTrue(o.attachTo(content));
        assertSame(content.getRootView(), o.getParent());
        assertEquals(View.VISIBLE, o.getVisibility());
        o.onLayout(true, 0, 0, 1000, 600);
        ProgressBar p = o.progressBar;
        int s = o.indicatorSize;
        assertEquals(Arrays.asList(500 - s, 300 - s, 500 + s, 300 + s),
                Arrays.asList(p.getLeft(), p.getTop(), p.getRight(), p.getBottom()));
        assertFalse(new LoadingOverlay(a).attachTo(new View(a)));
    }

    // AdsData reads the ads answer.
    @Test
    public void adsDataReadsAdsAnswer() {
        AdsData d = new Gson().fromJson("{\"success\":1,\"adsIds_List\":[{},{}]}", AdsData.class);
        assertEquals(1, (int) d.getSuccess());
        assertEquals(2, d.getAdsIdsList().size());
    }
}
