package com.startapp.android.publish.ads.nativead;

/**
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): what a native load
 * asks for; only the number of ads matters offline.
 */
public class NativeAdPreferences {
    int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * Ignored here, whereas StartApp then downloads the ad images itself.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
