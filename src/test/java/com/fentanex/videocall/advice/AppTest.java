/*
 * This is the base class for the screen tests. A @Before clears every fill and the app's static ad
 * state. The helpers build activities through setup, follow the last started intent, move the main
 * looper's clock, press back, and fake a device where only a browser resolves.
 */
package com.fentanex.videocall.advice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.facebook.ads.AdSettings;
import com.fentanex.videocall.advice.ads.InterstitialAds;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Screens under Robolectric: every network answers no fill until a test fills it, and the app's
 * static ad state starts over, the interstitial chain reloaded through the app's own loader.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void noFills() {
        AdSettings.fills.clear();
        AdRequest.fills.clear();
        StartAppSDK.fill = null;
        // adState is static, so without this it would carry the previous test's value.
        MainActivity.adState = 0;
        // The loader is reset through its own entry point after the fills are cleared, so its
        // first load answers no fill. idle(0) then runs anything that load posted.
        InterstitialAds.loadFbInterstitial(RuntimeEnvironment.getApplication());
        idle(0);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup drives create, start, resume and visible, so the views exist and are attached
        // before a test reads them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the activity started last, as the system would. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Leaves a browser as the only app, so that a store link finds none and the page opens. */
    static Intent onlyBrowserOpens(String page) {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, starting an intent that no activity resolves throws, so the store link
        // fails and the registered web page is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return web;
    }

    static void pressBack(Activity activity) {
        // Down then up are both needed, since Activity treats back as pressed only on an up event
        // that follows a tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
