/*
 * Shows an info hub with two native ad slots, a banner slot, a blinking download label and three
 * image buttons. imgBannerTwo opens AdviceOneActivity, imgBannerFour opens AdviceFourActivity and
 * imgBannerEight opens AdviceFiveActivity. onCreate sets the layout, requests an interstitial and
 * sets up Facebook logging. It then binds views, and only after that attaches listeners, loads ads
 * and starts the animation, since those steps dereference the fields bindViews fills.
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
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdviceInfoOneActivity extends AppCompatActivity {

    ContextHolder adManager;
    private ImageView bannerFourView, bannerEightView, bannerTwoView;
    private ImageView freeImageView, freeOneImageView;
    private FrameLayout nativeAdContainer, secondNativeAdContainer;
    private RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById in bindViews searches this layout, so it must be set first.
        setContentView(R.layout.activity_advice_info_one);

        InterstitialAds.showInterstitial(AdviceInfoOneActivity.this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the AdIds.sdkUuid hash as an Audience Network test device each time this
        // screen is created.
        AdSettings.addTestDevice(AdIds.sdkUuid);

        adManager = new ContextHolder(this);

        // Until this runs every view field is null. An id missing from activity_advice_info_one
        // throws at the first use of its field.
        bindViews();
        setClickListeners();

        // Each native ad call pairs one container with one image view: nativeAdContainer with
        // imgFree, and the second container with imgFreeOne.
        NativeAds.showNativeAd(this, nativeAdContainer, freeImageView);
        NativeAds.showNativeAd(this, secondNativeAdContainer, freeOneImageView);
        BannerAds.showBanner(this, bannerAdContainer);

        // downloadText is assigned in bindViews, so the animation must start after that call.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        downloadText.startAnimation(animation);
    }


    /**
     * click listeners
     */
    private void setClickListeners() {
        // Each opened screen stacks on this one and requests its own interstitial in onCreate, so
        // Back returns here.
        bannerTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceInfoOneActivity.this, AdviceOneActivity.class));
            }
        });

        bannerFourView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceInfoOneActivity.this, AdviceFourActivity.class));
            }
        });

        bannerEightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceInfoOneActivity.this, AdviceFiveActivity.class));
            }
        });
    }

    /**
     * Assigned in bindViews and animated at the end of onCreate.
     */
    private TextView downloadText;

    private void bindViews() {
        bannerTwoView = (ImageView) findViewById(R.id.imgBannerTwo);
        bannerFourView = (ImageView) findViewById(R.id.imgBannerFour);
        bannerEightView = (ImageView) findViewById(R.id.imgBannerEight);
        freeImageView = (ImageView) findViewById(R.id.imgFree);
        freeOneImageView = (ImageView) findViewById(R.id.imgFreeOne);
        nativeAdContainer = (FrameLayout) findViewById(R.id.nativeAdContainer);
        // The field named secondNativeAdContainer is bound to the nativeAdContainerOne id.
        secondNativeAdContainer = (FrameLayout) findViewById(R.id.nativeAdContainerOne);
        downloadText = (TextView) findViewById(R.id.txtDownload);
        bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and the StartApp SDK is notified after it.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
