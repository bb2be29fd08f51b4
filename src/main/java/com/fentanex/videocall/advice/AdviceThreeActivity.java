/*
 * Shows a final advice page that has no buttons, only a native ad slot, a banner slot and a
 * blinking download label, so the user leaves by pressing Back. onCreate sets the layout, requests
 * an interstitial and sets up the Facebook SDK, then binds views before loading ads. No listener
 * step is needed here.
 */
package com.fentanex.videocall.advice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class AdviceThreeActivity extends AppCompatActivity {

    ContextHolder adManager;
    private ImageView freeImageView;
    private FrameLayout nativeAdContainer;
    private RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews searches this layout, so it must be set first.
        setContentView(R.layout.activity_advice_three);

        InterstitialAds.showInterstitial(AdviceThreeActivity.this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Registers the AdIds.sdkUuid hash as an Audience Network test device each time this
        // screen opens.
        AdSettings.addTestDevice(AdIds.sdkUuid);

        adManager = new ContextHolder(this);

        // Also starts the label animation, because bindViews does that itself.
        bindViews();

        // The native ad receives imgFree together with its container.
        NativeAds.showNativeAd(this, nativeAdContainer, freeImageView);
        BannerAds.showBanner(this, bannerAdContainer);
    }

    /**
     * Package-private; assigned in bindViews.
     */
    TextView downloadText;

    private void bindViews() {
        freeImageView = (ImageView) findViewById(R.id.imgFree);
        nativeAdContainer = (FrameLayout) findViewById(R.id.nativeAdContainer);
        bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);
        downloadText = (TextView) findViewById(R.id.txtDownload);

        // downloadText is set just above, so the animation has a target unless txtDownload is
        // missing from the layout.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        downloadText.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the StartApp SDK is notified after that.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }

}
