package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the load that its
 * ads share. It answers later on the main looper, to the listener set by then: loaded where
 * AdRequest.fills holds the ad unit, else no fill.
 */
class AdUnit {
    String adUnitId;
    AdListener listener;
    boolean loaded;

    void load() {
        final boolean fill = AdRequest.fills.contains(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
