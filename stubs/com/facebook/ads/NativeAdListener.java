package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the answers to a native ad's load.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
