package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the AdChoices
 * icon, a plain empty layout.
 */
public class AdChoicesView extends FrameLayout {

    /**
     * Ignores both the ad and the flag and shows nothing.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
