package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the load that
 * its ads share. A load answers later on the main looper: loaded with the placement's content in
 * AdSettings.fills, else no fill.
 */
class LoadableAd implements Ad {
    private final String placementId;
    AdListener listener;
    String[] content;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        final String[] fill = AdSettings.fills.get(placementId);
        post(new Runnable() {
            @Override
            public void run() {
                content = fill;
                if (fill == null) {
                    listener.onError(LoadableAd.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(LoadableAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return content != null;
    }

    /** A plain view showing the ad's content, one line each. */
    View render(Context context) {
        TextView view = new TextView(context);
        view.setText(TextUtils.join("\n", content));
        return view;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
