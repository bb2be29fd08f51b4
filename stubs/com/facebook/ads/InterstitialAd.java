package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): an interstitial.
 * show() answers displayed, then dismissed later on the main looper, and uses the ad up.
 */
public class InterstitialAd extends LoadableAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns true and then dismisses itself, whereas the SDK's ad stays up until the user
     * closes it.
     */
    public boolean show() {
        final InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        content = null;
        interstitialListener.onInterstitialDisplayed(this);
        post(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }
}
