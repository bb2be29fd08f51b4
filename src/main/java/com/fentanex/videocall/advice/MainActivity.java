/*
 * Home screen of the app. It sets up the Facebook and StartApp SDKs, starts loading a native ad
 * for the exit dialog, and wires four image buttons to open the option screen, the store listing,
 * a developer page and a share sheet. The native ad result is kept in static fields that
 * ExitDialog reads later, and adState tells which network, if any, supplied the ad. Pressing back
 * shows an ExitDialog whose positive button closes the task's activities and ends the process.
 */
package com.fentanex.videocall.advice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.fentanex.videocall.advice.ads.AdIds;
import com.fentanex.videocall.advice.ads.BannerAds;
import com.fentanex.videocall.advice.ads.ContextHolder;
import com.fentanex.videocall.advice.ads.InterstitialAds;
import com.fentanex.videocall.advice.ads.NativeAds;
import com.fentanex.videocall.advice.dialog.ExitDialog;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class MainActivity extends AppCompatActivity {
    ContextHolder adManager;
    /**
     * Static so ExitDialog can reach the StartApp fallback ad without a reference to this
     * activity; it is replaced each time the Facebook load reports an error.
     */
    public static StartAppNativeAd startAppNativeAd;
    /**
     * Set by ExitDialog to the first StartApp ad it takes from startAppNativeAd.
     */
    public static NativeAdDetails nativeAdDetails;
    /**
     * 0 means nothing loaded yet, 1 means the Facebook ad loaded, 2 means the StartApp ad loaded
     * and 3 means the StartApp load failed; ExitDialog shows an ad only for 1 and 2.
     */
    public static int adState;
    /**
     * Replaced on every loadFacebookNativeAd call; ExitDialog renders, registers or destroys it
     * according to adState.
     */
    public static NativeAd facebookNativeAd;

    private RelativeLayout bannerAdContainer;
    private FrameLayout nativeAdContainer;
    private ImageView startButton, shareButton, rateButton, moreButton, freeButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Started first so the asynchronous Facebook request, and its StartApp fallback on error,
        // has the whole time the user spends on this screen before the exit dialog reads adState.
        loadFacebookNativeAd();
        StartAppSDK.init(this, AdIds.startAppId, false);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdIds.sdkUuid);
        adManager = new ContextHolder(this);
        InterstitialAds.loadFbInterstitial(this);
        // bindViews has to run before setupClickListeners and the ad helpers below, which
        // dereference the view fields it fills.
        bindViews();
        setupClickListeners();
        NativeAds.showNativeAd(this, nativeAdContainer, freeButton);
        BannerAds.showBanner(this, bannerAdContainer);
    }

    private void setupClickListeners() {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SelectOptionActivity.class));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme opens the store app straight at this app's listing;
                // FLAG_ACTIVITY_NEW_TASK lets it run in its own task.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    // No store app: the store's web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed developer page, opened by whatever app handles ACTION_VIEW for https
                // links.
                Intent moreapps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(moreapps);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text ACTION_SEND carrying the store link for this package, so other apps
                // can offer to receive it.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(android.content.Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey Check Out My App at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
    }

    private void bindViews() {
        startButton = findViewById(R.id.imgStart);
        shareButton = findViewById(R.id.imgShare);
        rateButton = findViewById(R.id.imgRate);
        moreButton = findViewById(R.id.imgMore);
        freeButton = findViewById(R.id.imgFree);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    @Override
    public void onBackPressed() {
        try {
            // If building or showing the dialog throws, the catch still exits: finishAffinity (API
            // 16 and up) closes this task's activities and System.exit(0) ends the process.
            showExitDialog();
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) finishAffinity();
            System.exit(0);

        }

    }

    private void showExitDialog() {
        final ExitDialog exitDialog = new ExitDialog(this);
        // These setters must come before show(), because the dialog reads them while building its
        // views in onCreate.
        exitDialog.setCanceledOnTouchOutside(false);
        // Type 4 only selects the icon and header colour, which ExitDialog maps to the launcher
        // icon and white for every type.
        exitDialog.setDialogType(4);
        exitDialog.setAnimated(true);
        exitDialog.setTitleText("Start Service");
        exitDialog.setMessageText("Application require permission to get news updates about this application");
        exitDialog.setPositiveButton("Yes", new ExitDialog.PositiveListener() {
            @Override
            public void onClick(ExitDialog dialog) {
                dialog.dismiss();
                // Same exit path as the fallback in onBackPressed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) finishAffinity();
                System.exit(0);
            }
        }).setNegativeButton("No", new ExitDialog.NegativeListener() {
                    @Override
                    public void onClick(ExitDialog dialog) {
                        dialog.dismiss();
                    }
                }
        ).show();
    }

    /**
     * adState goes back to 0 for the new ad. Any exception while creating or loading the ad is
     * swallowed. adState then stays 0, which ExitDialog treats as no ad.
     */
    public void loadFacebookNativeAd() {
        adState = 0;
        try {
            facebookNativeAd = new NativeAd(this, AdIds.fbNativeId);
            // Only onError and onAdLoaded act; the other callbacks are required by the interface
            // and do nothing.
            facebookNativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Any Facebook failure switches to StartApp, whose listener later sets adState
                    // to 2 or 3.
                    loadStartAppNativeAd(MainActivity.this);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adState = 1;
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
            facebookNativeAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Static because it only touches static fields; the context passed in is this activity.
     */
    private static void loadStartAppNativeAd(Context context) {
        startAppNativeAd = new StartAppNativeAd(context);
        // Two ads are requested with bitmaps downloaded automatically, so ExitDialog can set the
        // image straight from getImageBitmap; only the first ad is used there.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(2).setAutoBitmapDownload(true).setPrimaryImageSize(2), new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Native ", "2");

                adState = 2;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                adState = 3;
                Log.e("Native ", "3");

            }
        });
    }

}
