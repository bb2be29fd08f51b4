package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a banner, a
 * plain empty layout.
 */
public class AdView extends FrameLayout {
    private final LoadableAd ad;

    /**
     * Ignores adSize, which the SDK uses to size the banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        ad = new LoadableAd(placementId);
    }

    public void setAdListener(AdListener listener) {
        ad.listener = listener;
    }

    public void loadAd() {
        ad.loadAd();
    }
}
