/*
 * Fills a RelativeLayout with one banner, trying Facebook first, then AdMob, then StartApp. Each
 * step is started from the failure callback of the one before. showBanner starts the chain,
 * loadAdMobBanner is reached only from Facebook's onError, and the StartApp banner is created only
 * when AdMob fails. Each call builds new ad views and keeps no state between calls.
 */
package com.fentanex.videocall.advice.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAds {

    /**
     * Requests a smart-sized AdMob banner with the test device id attached. On success it clears
     * the layout before adding the view, so any earlier child is replaced; on failure it adds a
     * StartApp banner without clearing.
     */
    private static void loadAdMobBanner(final Context context, final RelativeLayout layout) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdIds.admobBannerId);
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    layout.removeAllViews();
                    layout.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                // The StartApp banner is added to the layout at once, before its own load result
                // is known; its listener only logs.
                Banner startAppBanner = new Banner(context);
                startAppBanner.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View banner) {
                        Log.e("StartApp Banner : ","Loaded !");
                    }

                    @Override
                    public void onFailedToReceiveAd(View banner) {
                        Log.e("StartApp : ","Failed !");
                    }

                    @Override
                    public void onClick(View banner) {
                    }
                });
                layout.addView(startAppBanner);

            }
        });
    }

    /**
     * Loads a 50-high Facebook banner and adds it when it arrives, without removing existing
     * children. Only onError leads to the AdMob fallback; an exception while building the view is
     * swallowed, so that fallback then never runs.
     */
    public static void showBanner(final Context context, final RelativeLayout layout) {
        try {
            final com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(context, AdIds.fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            fbAdView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    loadAdMobBanner(context,layout);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    layout.addView(fbAdView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbAdView.loadAd();
        } catch (Exception e) {

        }

    }

}
