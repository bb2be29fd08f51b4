package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the native
 * banner template, a plain view showing the ad's content.
 */
public class NativeBannerAdView {
    public enum Type { HEIGHT_120 }

    /**
     * Ignores type, which sets the height of the SDK's template.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return nativeBannerAd.render(context);
    }
}
