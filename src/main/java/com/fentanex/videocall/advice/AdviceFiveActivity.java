/*
 * Shows one advice page with a native ad slot, a banner slot and two image buttons. imgBannerFour
 * opens AdviceTwoActivity and imgBannerTwo opens AdviceOneActivity. onCreate sets the layout,
 * requests an interstitial and sets up the Facebook SDK. It then binds views, attaches listeners
 * and loads ads, in that order, because the last two steps read fields that bindViews assigns.
 */
package com.fentanex.videocall.advice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.fentanex.videocall.advice.ads.AdIds;
import com.fentanex.videocall.advice.ads.BannerAds;
import com.fentanex.videocall.advice.ads.ContextHolder;
import com.fentanex.videocall.advice.ads.InterstitialAds;
import com.fentanex.videocall.advice.ads.NativeAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdviceFiveActivity extends AppCompatActivity {

    ContextHolder adManager;
    private ImageView bannerFourView, bannerTwoView;
    private ImageView freeImageView;
    private FrameLayout nativeAdContainer;
    private RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViews, since findViewById searches this layout.
        setContentView(R.layout.activity_advice_five);

        InterstitialAds.showInterstitial(AdviceFiveActivity.this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Adds the AdIds.sdkUuid hash as an Audience Network test device on every creation of this
        // screen.
        AdSettings.addTestDevice(AdIds.sdkUuid);

        adManager = new ContextHolder(this);

        // An id missing from activity_advice_five leaves its field null, which fails at the first
        // dereference in setClickListeners or the ad calls.
        bindViews();
        setClickListeners();

        // The native ad receives imgFree together with its container.
        NativeAds.showNativeAd(this, nativeAdContainer, freeImageView);
        BannerAds.showBanner(this, bannerAdContainer);
    }


    /**
     * click listeners
     */
    private void setClickListeners() {
        // The opened screen stacks on top of this one, and its own onCreate requests another
        // interstitial.
        bannerFourView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceFiveActivity.this, AdviceTwoActivity.class));
            }
        });

        bannerTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceFiveActivity.this, AdviceOneActivity.class));
            }
        });
    }

    private void bindViews() {
        bannerFourView = (ImageView) findViewById(R.id.imgBannerFour);
        bannerTwoView = (ImageView) findViewById(R.id.imgBannerTwo);
        freeImageView = (ImageView) findViewById(R.id.imgFree);
        nativeAdContainer = (FrameLayout) findViewById(R.id.nativeAdContainer);
        bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and then the StartApp SDK is told of the back press.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
