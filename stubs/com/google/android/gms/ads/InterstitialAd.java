package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an interstitial.
 * show() answers opened, then closed later on the main looper, and uses the ad up.
 */
public class InterstitialAd {
    private final AdUnit ad = new AdUnit();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        ad.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        ad.load();
    }

    public boolean isLoaded() {
        return ad.loaded;
    }

    /**
     * Answers opened even when nothing has loaded, whereas Google Mobile Ads then shows nothing.
     */
    public void show() {
        ad.loaded = false;
        ad.listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad.listener.onAdClosed();
            }
        });
    }
}
