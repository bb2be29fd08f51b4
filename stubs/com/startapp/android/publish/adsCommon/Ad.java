package com.startapp.android.publish.adsCommon;

import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): the load that its
 * ads share. It answers later on the main looper: received when StartAppSDK.fill is set, else
 * failed.
 */
public class Ad {
    /** What the last load filled with, or null. */
    protected NativeAdDetails loaded;

    protected void load(final AdEventListener listener) {
        final NativeAdDetails fill = StartAppSDK.fill;
        post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (fill == null) {
                    listener.onFailedToReceiveAd(Ad.this);
                } else {
                    listener.onReceiveAd(Ad.this);
                }
            }
        });
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
