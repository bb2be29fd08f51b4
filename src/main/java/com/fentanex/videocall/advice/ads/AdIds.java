/*
 * Holds the app, ad unit and test device ids for each ad network as public static strings. The
 * banner, interstitial and native classes read them when they create or request ads, and
 * testDeviceId is attached to every AdMob request.
 */
package com.fentanex.videocall.advice.ads;

public final class AdIds {

    public static String startAppId = "YOUR_STARTAPP_APP_ID";

    // Admob ids
    public static String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String admobRectangleId = "YOUR_ADMOB_RECTANGLE_ID";

    //Facebook ids
    public static String fbNativeId = "YOUR_FB_NATIVE_ID";
    public static String fbInterstitialId = "YOUR_FB_INTERSTITIAL_ID";
    public static String fbNativeBannerId = "YOUR_FB_NATIVE_BANNER_ID";
    public static String fbBannerId = "YOUR_FB_BANNER_ID";

    public static String testDeviceId = "YOUR_TEST_DEVICE_ID";
    public static String sdkUuid = "YOUR_SDK_UUID";

}
