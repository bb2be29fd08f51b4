/*
 * Shows one advice page with a native ad slot, a banner slot, a blinking download label and one
 * image button, imgBannerEight, that opens AdviceThreeActivity. onCreate sets the layout, requests
 * an interstitial and sets up the Facebook SDK. It then binds views before attaching the listener
 * and loading ads, since both dereference the bound fields. bindViews also starts the label
 * animation.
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

public class AdviceTwoActivity extends AppCompatActivity {

    ContextHolder adManager;
    private ImageView bannerEightView;
    private ImageView freeImageView;
    private FrameLayout nativeAdContainer;
    private RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups in bindViews search this layout, so it has to come first.
        setContentView(R.layout.activity_advice_two);

        InterstitialAds.showInterstitial(AdviceTwoActivity.this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Adds the AdIds.sdkUuid hash as an Audience Network test device on each creation.
        AdSettings.addTestDevice(AdIds.sdkUuid);

        adManager = new ContextHolder(this);

        // A missing id in activity_advice_two leaves its field null, and the first call made on it
        // throws.
        bindViews();
        setClickListeners();

        // The native ad receives imgFree along with its container.
        NativeAds.showNativeAd(this, nativeAdContainer, freeImageView);
        BannerAds.showBanner(this, bannerAdContainer);
    }


    /**
     * click listeners
     */
    private void setClickListeners() {
        // AdviceThreeActivity stacks on this screen, so Back returns here after it closes.
        bannerEightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdviceTwoActivity.this, AdviceThreeActivity.class));
            }
        });
    }

    /**
     * Package-private; assigned and animated in bindViews.
     */
    TextView downloadText;
    private void bindViews() {
        bannerEightView = (ImageView) findViewById(R.id.imgBannerEight);
        freeImageView = (ImageView) findViewById(R.id.imgFree);
        nativeAdContainer = (FrameLayout) findViewById(R.id.nativeAdContainer);
        bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAdContainer);
        downloadText = (TextView) findViewById(R.id.txtDownload);

        // Follows the downloadText assignment above, so the animation target is set unless the
        // layout lacks txtDownload.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        downloadText.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and then the StartApp SDK hears of the back press.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
    }
}
