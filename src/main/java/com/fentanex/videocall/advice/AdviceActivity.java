/*
 * Builds the entry menu screen. It inflates its layout, requests an interstitial, sets up the
 * Facebook SDK and app-event logging, then fills two native ad slots, a banner slot and a
 * native-banner slot. Three image views act as menu buttons that open AdviceOneActivity,
 * AdviceTwoActivity and AdviceThreeActivity. onCreate must call bindViews before
 * setClickListeners, the ad calls and the animation, because those read view fields that stay null
 * until bindViews assigns them.
 */
package com.fentanex.videocall.advice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.fentanex.videocall.advice.ads.AdIds;
import com.fentanex.videocall.advice.ads.BannerAds;
import com.fentanex.videocall.advice.ads.ContextHolder;
import com.fentanex.videocall.advice.ads.InterstitialAds;
import com.fentanex.videocall.advice.ads.NativeAds;
import com.fentanex.videocall.advice.ads.NativeBannerAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdviceActivity extends AppCompatActivity {

    /**
     * Created from this activity in onCreate, after the SDK setup and before any view is looked
     * up.
     */
    ContextHolder adManager;
    private ImageView bannerFiveView;
    private ImageView freeImageView, bannerEightView, bannerSixView, freeOneImageView;
    private FrameLayout nativeAdContainer, nativeAdContainerOne;
    private RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; until then the lookups return
        // null.
        setContentView(R.layout.activity_advice);

        InterstitialAds.showInterstitial(AdviceActivity.this);
        // The application context is passed, so the SDK holds that rather than this activity.
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the hash in AdIds.sdkUuid as an Audience Network test device each time this
        // screen is created.
        AdSettings.addTestDevice(AdIds.sdkUuid);

        adManager = new ContextHolder(this);

        // The later calls dereference the fields assigned here. An id missing from activity_advice
        // therefore surfaces as a NullPointerException in setClickListeners or an ad call.
        bindViews();
        setClickListeners();

        // Only the native-banner call uses this container, so it is looked up locally rather than
        // kept as a field.
        FrameLayout nativeBannerAdContainer = (FrameLayout) findViewById(R.id.NativeBannerCon);
        // Each native ad call pairs a container with an image view from the same layout:
        // nativeAdContainerOne with imgFreeOne, and nativeAdContainer with imgFree.
        NativeAds.showNativeAd(this, nativeAdContainerOne, freeOneImageView);
        NativeAds.showNativeAd(this, nativeAdContainer, freeImageView);
        BannerAds.showBanner(this, bannerAdContainer);
        NativeBannerAds.loadFbNativeBanner(this, nativeBannerAdContainer);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        // downloadText is only assigned inside bindViews, so this must run after that call.
        downloadText.startAnimation(animation);
    }


    /**
     * click listeners
     */
    private void setClickListeners() {
        // Each listener starts a new screen on top of this one, so Back returns here.
        // imgBannerFive opens AdviceOneActivity, imgBannerSix opens AdviceTwoActivity and
        // imgBannerEight opens AdviceThreeActivity.
        bannerFiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceActivity.this, AdviceOneActivity.class));
            }
        });

        bannerSixView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceActivity.this, AdviceTwoActivity.class));
            }
        });

        bannerEightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceActivity.this, AdviceThreeActivity.class));
            }
        });
    }


    /**
     * Assigned in bindViews and read at the end of onCreate.
     */
    private TextView downloadText;

    private void bindViews() {
        bannerFiveView = (ImageView) findViewById(R.id.imgBannerFive);
        bannerSixView = (ImageView) findViewById(R.id.imgBannerSix);
        bannerEightView = (ImageView) findViewById(R.id.imgBannerEight);
        freeImageView = (ImageView) findViewById(R.id.imgFree);
        freeOneImageView = (ImageView) findViewById(R.id.imgFreeOne);
        nativeAdContainer = (FrameLayout) findViewById(R.id.nativeAdContainer);
        nativeAdContainerOne = (FrameLayout) findViewById(R.id.nativeAdContainerOne);
        bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);
        downloadText = (TextView) findViewById(R.id.txtDownload);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and the StartApp SDK is notified of the back press
        // afterwards.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
