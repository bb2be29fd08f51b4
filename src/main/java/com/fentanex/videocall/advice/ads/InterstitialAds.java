/*
 * Runs a waterfall of full-screen ads across four sources held in static fields. Loading starts at
 * loadFbInterstitial, and each failure hands off to the next loader: Facebook interstitial, then
 * Facebook native ad, then AdMob interstitial, then StartApp with auto-interstitials enabled.
 * showInterstitial shows the first ready source in that same order after a 1500 ms progress
 * dialog. Closing a shown ad through the Facebook, AdMob or StartApp callbacks, or with the back
 * key on the native dialog, restarts the chain from Facebook. The static context is set only by
 * showInterstitial, so the reload callbacks that read it need a prior showInterstitial call.
 */
package com.fentanex.videocall.advice.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fentanex.videocall.advice.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAds {

    /**
     * Each ad field is replaced by its own load method and stays null until that method first
     * runs.
     */
    private static StartAppAd startAppInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Public, unlike the other ad fields, so code outside this class can reach the AdMob ad
     * directly.
     */
    public static InterstitialAd admobInterstitial;

    static NativeAd nativeAd;
    /**
     * Set only by showInterstitial; read by populateNativeDialog, the back-key handler and the
     * AdMob and StartApp reload callbacks.
     */
    private static Context context;

    /**
     * Overwritten each time a native dialog is built, so they point only at the views of the
     * latest dialog.
     */
    private static LinearLayout nativeAdContainer;
    private static NativeAdLayout adLayout;
    static ImageView closeButton;
    static Handler handler;
    /**
     * Shown in the progress dialog during the 1500 ms wait before any ad appears.
     */
    static String loadingMessage = "Loading Ads...";

    /**
     * Shows the first ready ad in the order Facebook interstitial, Facebook native, AdMob,
     * StartApp. Each check dereferences its field, so the load methods that set those fields must
     * have run first. Any exception in here is caught, and the call then shows nothing.
     */
    public static void showInterstitial(Context context) {
        InterstitialAds.context = context;
        handler = new Handler();
        try {
            if (fbInterstitial.isAdLoaded()) {
                final ProgressDialog progressDialog = new ProgressDialog(InterstitialAds.context);
                progressDialog.setMessage(loadingMessage);
                progressDialog.setIndeterminate(true);
                // Not cancelable, so the user cannot back out of the 1500 ms wait.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // new Handler() binds to the calling thread's looper, so showInterstitial must run
                // on a thread that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // A screen closed or recreated during the delay can neither dismiss nor
                        // show a dialog; the call then shows nothing and the ad stays loaded.
                        try {
                            progressDialog.dismiss();
                            fbInterstitial.show();
                        } catch (Exception e) {
                        }
                    }
                }, 1500);

            } else if (nativeAd.isAdLoaded()) {
                // The native ad goes into a full-screen dialog whose views are filled now, while
                // the ad is known to be loaded, and which is shown after the delay.
                final Dialog dialog = new Dialog(InterstitialAds.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.custom_native_main_layout);
                populateNativeDialog(nativeAd, dialog);
                final ProgressDialog progressDialog = new ProgressDialog(InterstitialAds.context);
                progressDialog.setMessage(loadingMessage);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // As above, a closed screen shows nothing.
                        try {
                            progressDialog.dismiss();
                            dialog.show();
                        } catch (Exception e) {
                            return;
                        }
                        // The key listener is attached only once the dialog has shown; a failed
                        // show returns before this point.
                        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // The back key dismisses the dialog and reloads from the Facebook
                                // interstitial. Returning false leaves the key event to the
                                // dialog's own handling.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                    loadFbInterstitial(InterstitialAds.context);
                                }
                                return false;
                            }
                        });
                    }
                }, 1500);

            } else if (admobInterstitial.isLoaded()) {
                final ProgressDialog progressDialog = new ProgressDialog(InterstitialAds.context);
                progressDialog.setMessage(loadingMessage);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // As above, a closed screen shows nothing.
                        try {
                            progressDialog.dismiss();
                            admobInterstitial.show();
                        } catch (Exception e) {
                        }
                    }
                }, 1500);

            } else {
                // Reached when none of the other three is loaded; adHidden restarts the chain from
                // Facebook, as does a StartApp ad that is not ready.
                if (startAppInterstitial.isReady()) showStartAppInterstitial();
                else loadFbInterstitial(InterstitialAds.context);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Entry point of the loading chain. It replaces fbInterstitial with a new ad; on error it
     * moves to the Facebook native ad, and after the ad is dismissed it loads a fresh one with the
     * same context.
     */
    public static void loadFbInterstitial(final Context context) {
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, AdIds.fbInterstitialId);
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFbInterstitial(context);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                loadFbNativeAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        fbInterstitial.loadAd();
    }

    /**
     * Second step of the chain: it replaces nativeAd with a new Facebook native ad and, on error,
     * moves on to the AdMob interstitial. A loaded ad waits for showInterstitial, which draws it
     * through populateNativeDialog.
     */
    public static void loadFbNativeAd(final Context context) {
        nativeAd = new NativeAd(context, AdIds.fbNativeId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadAdMobInterstitial(context);
            }


            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FBNativeInter", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }

    /**
     * Builds the native ad's views inside the dialog's native_ad_container. It inflates the ad
     * layout, wires the close button, adds the AdChoices view and fills the text fields, then
     * registers the views with the SDK.
     */
    private static void populateNativeDialog(NativeAd nativeAd, Dialog dialog) {

        // Unregistering first frees the ad from the views of an earlier dialog so it can be
        // registered to this one.
        nativeAd.unregisterView();
        adLayout = (NativeAdLayout) dialog.findViewById(R.id.native_ad_container);
        // Inflated against adLayout for its layout parameters but not attached, then added
        // explicitly on the next line.
        nativeAdContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_ad_layout, adLayout, false);
        adLayout.addView(nativeAdContainer);
        closeButton = (ImageView) nativeAdContainer.findViewById(R.id.close);
        // The close button only dismisses the dialog; unlike the back key, it starts no reload.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Add the AdChoices icon
        LinearLayout choicesContainer = (LinearLayout) nativeAdContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
        choicesContainer.removeAllViews();
        // Index 0 puts the AdChoices view first in its container, after any earlier view is
        // cleared.
        choicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // are passed separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Last step of the chain: it replaces startAppInterstitial with a new StartApp ad and only
     * logs the result. A failure here ends the chain until showInterstitial restarts it from
     * Facebook.
     */
    private static void loadStartAppInterstitial(final Context context) {
        startAppInterstitial = new StartAppAd(context);
        startAppInterstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
            }
        });
    }

    /**
     * Third step of the chain: it builds a new AdMob interstitial with the test device id attached
     * and loads it. Closing a shown ad reloads from Facebook, and a failed load enables StartApp
     * auto-interstitials and loads the StartApp ad.
     */
    public static void loadAdMobInterstitial(final Context context) {
        try{
            admobInterstitial = new InterstitialAd(context);
            admobInterstitial.setAdUnitId(AdIds.admobInterstitialId);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdIds.testDeviceId).build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Uses the context stored by showInterstitial rather than the one passed to this
                // method.
                loadFbInterstitial(InterstitialAds.context);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                StartAppAd.enableAutoInterstitial();
                loadStartAppInterstitial(context);
                Log.e("AM", "Add Error");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }
        });
    }

    /**
     * Shows the loaded StartApp ad. When it is hidden, the chain reloads from the Facebook
     * interstitial using the stored context; the other callbacks only log.
     */
    private static void showStartAppInterstitial() {
        startAppInterstitial.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                loadFbInterstitial(context);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
            }
        });
    }
}
