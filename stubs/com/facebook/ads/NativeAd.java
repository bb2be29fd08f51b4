package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a native ad; its
 * getters return the content that it loaded with.
 */
public class NativeAd extends LoadableAd {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public String getAdvertiserName() {
        return content[0];
    }

    public String getAdBodyText() {
        return content[1];
    }

    public String getAdSocialContext() {
        return content[2];
    }

    public String getAdCallToAction() {
        return content[3];
    }

    public String getSponsoredTranslation() {
        return content[4];
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(content[3]);
    }

    /**
     * Does nothing here, whereas the Audience Network SDK tracks impressions and clicks on these
     * views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
    }
}
