package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner, a plain empty
 * layout.
 */
public class AdView extends FrameLayout {
    private final AdUnit ad = new AdUnit();

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, whereas Google Mobile Ads lays the banner out at this size.
     */
    public void setAdSize(AdSize adSize) {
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
}
