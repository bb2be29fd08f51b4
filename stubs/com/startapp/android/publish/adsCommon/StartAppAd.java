package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): an interstitial.
 * showAd answers displayed, then hidden later on the main looper, and uses the ad up; unloaded,
 * it answers not displayed.
 */
public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        load(listener);
    }

    public boolean isReady() {
        return loaded != null;
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (loaded == null) {
            listener.adNotDisplayed(this);
            return false;
        }
        loaded = null;
        listener.adDisplayed(this);
        post(new Runnable() {
            @Override
            public void run() {
                listener.adHidden(StartAppAd.this);
            }
        });
        return true;
    }

    /**
     * Does nothing here, whereas the StartApp SDK shows an interstitial on back press.
     */
    public static void onBackPressed(Context context) {
    }

    /**
     * Ignored here, whereas StartApp then shows interstitials on its own.
     */
    public static void enableAutoInterstitial() {
    }
}
