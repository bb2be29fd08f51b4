package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;

/**
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): start-up, and the fill.
 */
public class StartAppSDK {
    /**
     * Set only by a test's own call: the ad that every StartApp load fills with. Null, the
     * default, answers no fill.
     */
    public static NativeAdDetails fill;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
