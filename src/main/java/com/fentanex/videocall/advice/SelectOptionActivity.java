/*
 * Second screen, reached from MainActivity's start button. It shows an interstitial as soon as it
 * opens, then fills two native ad slots and a banner, and maps four image buttons to four advice
 * activities. Views are bound before listeners are set and before the ad helpers receive their
 * containers.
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

public class SelectOptionActivity extends AppCompatActivity {
    ContextHolder adManager;
    private FrameLayout nativeAdContainerOne, nativeAdContainerTwo;
    private RelativeLayout bannerAdContainer;
    private ImageView bannerOneButton, bannerTwoButton, bannerThreeButton, bannerFourButton, freeOneButton, freeTwoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        // Called right after setContentView and before the SDK setup lines below; MainActivity's
        // onCreate asked InterstitialAds for a Facebook interstitial earlier.
        InterstitialAds.showInterstitial(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdIds.sdkUuid);
        adManager = new ContextHolder(this);
        bindViews();
        setupClickListeners();
        // Each call gets its own container and free button pair, so the two native ads go to
        // separate areas of the layout.
        NativeAds.showNativeAd(this, nativeAdContainerOne, freeOneButton);
        NativeAds.showNativeAd(this, nativeAdContainerTwo, freeTwoButton);
        BannerAds.showBanner(this, bannerAdContainer);
    }

    private void setupClickListeners() {
        // Each button only starts its activity; this screen stays on the back stack underneath.
        bannerOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectOptionActivity.this, AdviceActivity.class));
            }
        });
        bannerTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectOptionActivity.this, AdviceInfoActivity.class));
            }
        });
        bannerThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectOptionActivity.this, AdviceOneActivity.class));
            }
        });
        bannerFourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectOptionActivity.this, AdviceInfoOneActivity.class));
            }
        });
    }

    private void bindViews() {
        bannerOneButton = findViewById(R.id.imgBannerOne);
        bannerTwoButton = findViewById(R.id.imgBannerTwo);
        bannerThreeButton = findViewById(R.id.imgBannerThree);
        bannerFourButton = findViewById(R.id.imgBannerFour);
        freeOneButton = findViewById(R.id.imgFreeOne);
        freeTwoButton = findViewById(R.id.imgFreeTwo);
        nativeAdContainerOne = findViewById(R.id.nativeAdContainerOne);
        nativeAdContainerTwo = findViewById(R.id.nativeAdContainerTwo);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() starts finishing this activity first, and then StartApp's back
        // handler is given this activity.
        super.onBackPressed();
        StartAppAd.onBackPressed(this);

    }
}
