package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): one native ad's
 * content, as a test gives it.
 */
public class NativeAdDetails {
    private final String title;
    private final String description;
    private final float rating;
    private final Bitmap imageBitmap;

    public NativeAdDetails(String title, String description, float rating, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Both are empty here, whereas StartApp reports clicks and impressions from these calls.
     */
    public void registerViewForInteraction(View view) {
    }

    public void sendImpression(Context context) {
    }
}
