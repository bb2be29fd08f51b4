/*
 * Fills a ViewGroup with a banner-sized ad, falling back from a Facebook native banner to an AdMob
 * large banner and then to a small StartApp native ad. loadFbNativeBanner starts the chain, and
 * each step's failure callback calls the next. Each success replaces the container's children with
 * the new view. No state is kept between calls, and the StartApp step ends the chain silently when
 * it fails or returns no ad.
 */
package com.fentanex.videocall.advice.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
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

public class NativeBannerAds {

    /**
     * Loads a Facebook native banner and renders it in the SDK's 120-high template. An exception
     * while rendering is printed and leaves the container unchanged; only onError moves on to
     * AdMob.
     */
    public static void loadFbNativeBanner(final Context context, final ViewGroup container) {
        try {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, AdIds.fbNativeBannerId);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadAdMobLargeBanner(context, container);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one StartApp native ad with automatic bitmap download and shows its image, title
     * and description in the small layout. Unlike NativeAds.showStartAppNative, this layout has no
     * rating bar.
     */
    public static void showStartAppSmallNative(final Context context, final ViewGroup container) {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener listener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                NativeAdDetails ad1 = null;
                // With an empty result ad1 stays null and the method returns, so the container
                // stays as it was.
                if (ads.size() > 0) {
                    ad1 = ads.get(0);
                }

                if (ad1 == null)
                    return;

                // Inflated without a parent, so the container's defaults supply the layout
                // parameters.
                View adView = LayoutInflater.from(context).inflate(R.layout.sp_small_native_ad_layout, null);
                ImageView img = (ImageView) adView.findViewById(R.id.imgApp);
                TextView txtAppName = (TextView) adView.findViewById(R.id.txtFreeApp);
                TextView txtDesc = (TextView) adView.findViewById(R.id.txtDesc);

                img.setImageBitmap(ad1.getImageBitmap());
                txtAppName.setText(ad1.getTitle());
                txtDesc.setText(ad1.getDescription());

                container.removeAllViews();
                container.addView(adView);
                // The whole container, not just the inflated view, is registered as the click
                // target.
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

    /**
     * Requests an AdMob large banner (320 by 100) with the test device id attached, using the same
     * ad unit id as the smart banner in BannerAds. Success replaces the container's children;
     * failure falls through to the small StartApp native ad.
     */
    private static void loadAdMobLargeBanner(final Context context, final ViewGroup container) {
        try {
            final AdView adView = new AdView(context);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(AdIds.admobBannerId);
            adView.loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        container.removeAllViews();
                        container.addView(adView);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    showStartAppSmallNative(context,container);
                }
            });
        }catch (Exception e){

        }

    }

}
