package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the AdChoices
 * icon, a plain empty layout.
 */
public class AdOptionsView extends FrameLayout {

    /**
     * Ignores the ad and layout, and shows no options icon.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
