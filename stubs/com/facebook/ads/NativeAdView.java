package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the native ad
 * template, a plain view showing the ad's content.
 */
public class NativeAdView {
    public enum Type { HEIGHT_300 }

    /**
     * Ignores type, which sets the height of the SDK's template.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return nativeAd.render(context);
    }
}
