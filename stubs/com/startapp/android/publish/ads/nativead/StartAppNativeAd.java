package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): native ads; a filled
 * load returns as many as it asked for.
 */
public class StartAppNativeAd extends Ad {
    private int adsNumber;

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        adsNumber = preferences.adsNumber;
        load(listener);
    }

    /**
     * Repeats the one filled ad, where StartApp returns separate ads.
     */
    public ArrayList<NativeAdDetails> getNativeAds() {
        return loaded == null ? new ArrayList<NativeAdDetails>()
                : new ArrayList<>(Collections.nCopies(adsNumber, loaded));
    }
}
