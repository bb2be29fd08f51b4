/*
 * Fills a FrameLayout with one native-style ad, falling back through three sources. It tries a
 * Facebook native ad rendered by its SDK template, then an AdMob medium rectangle, then a StartApp
 * native ad drawn into the app's own layout. showNativeAd starts the chain, and each failure
 * callback starts the next step. The ImageView passed in is hidden only when the AdMob rectangle
 * loads. showStartAppNative is public and also works on its own with any ViewGroup.
 */
package com.fentanex.videocall.advice.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fentanex.videocall.advice.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class NativeAds {

    /**
     * Requests an AdMob medium rectangle (300 by 250) with the test device id. On load it replaces
     * the container's children and hides the image; on failure it hands the container to the
     * StartApp fallback. Exceptions while building the view are swallowed, which ends the chain.
     */
    private static void loadMediumRectangle(final Activity activity, final FrameLayout container, final ImageView image) {
        try {
            final AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(AdIds.admobRectangleId);
            adView.loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        container.removeAllViews();
                        container.addView(adView);
                        image.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    showStartAppNative(activity,container);
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Starts the chain with a Facebook native ad. On load the SDK renders it in its 300-high
     * template, and the result replaces the container's children.
     */
    public static void showNativeAd(final Context context, final FrameLayout container, final ImageView image) {
        try {
            final NativeAd nativeAd = new NativeAd(context, AdIds.fbNativeId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The cast requires the context to be an Activity; any other Context makes
                    // this fallback throw from inside the listener.
                    loadMediumRectangle((Activity) context,container,image);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    container.removeAllViews();
                    container.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });

            nativeAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Requests a single StartApp native ad with its bitmap downloaded automatically. It then fills
     * the app's layout with the ad's image, title, description and rating.
     */
    public static void showStartAppNative(final Context context, final ViewGroup container) {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                NativeAdDetails ad1 = null;
                // An empty list leaves ad1 null, so the method returns and the container keeps
                // what it had.
                if (ads.size() > 0) {
                    ad1 = ads.get(0);
                }

                if (ad1 == null)
                    return;

                // Inflated with no parent, so the container applies its own default layout
                // parameters when the view is added.
                View adView = LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout, null);
                ImageView img = (ImageView) adView.findViewById(R.id.imgApp);
                TextView txtAppName = (TextView) adView.findViewById(R.id.txtFreeApp);
                TextView txtDesc = (TextView) adView.findViewById(R.id.txtDesc);
                RatingBar ratingBar = (RatingBar) adView.findViewById(R.id.ratingBar);

                img.setImageBitmap(ad1.getImageBitmap());
                txtAppName.setText(ad1.getTitle());
                txtDesc.setText(ad1.getDescription());
                ratingBar.setRating(ad1.getRating());

                container.removeAllViews();
                container.addView(adView);
                // Registering the container rather than the inflated view makes the whole
                // container the click target.
                ad1.registerViewForInteraction(container);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        };
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), listener);
    }
}
