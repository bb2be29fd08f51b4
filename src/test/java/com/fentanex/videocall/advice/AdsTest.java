/*
 * A test fills one network's placement, opens a screen, checks which view class lands in the slot,
 * then clears that fill so the next network is tried. The fills are static and persist across
 * opens within a test, so each stage must clear the previous network before filling the next. The
 * helpers open a screen and flush the looper once, read a slot that must hold exactly one child,
 * and count log lines. Counting log lines is how interstitial loads and StartApp callbacks are
 * observed.
 */
package com.fentanex.videocall.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.fentanex.videocall.advice.ads.AdIds;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each ad chain on the screens, falling back from Facebook to AdMob to StartApp. */
public class AdsTest extends AppTest {
    /**
     * These are the five strings in the order AdSettings.fills expects: advertiser, body, social
     * context, call to action, sponsored label. The Facebook native slots show them joined by
     * newlines.
     */
    private static final String[] FB_AD = {"Advertiser", "Body", "Social", "Install", "Sponsored"};
    /**
     * One shared bitmap, so assertSame can prove that the StartApp views show this very object.
     */
    private static final Bitmap IMAGE = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    /**
     * Fails unless the container holds exactly one child, so a screen that added two ads, or none,
     * is caught here.
     */
    private static View onlyChild(Activity screen, int container) {
        ViewGroup group = screen.findViewById(container);
        assertEquals(1, group.getChildCount());
        return group.getChildAt(0);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = start(screen);
        // idle(0) runs work already queued on the main looper without moving the clock, so posted
        // ad answers arrive before the slot is read.
        idle(0);
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertStartAppAd(View ad) {
        assertEquals("App", text(ad, R.id.txtFreeApp));
        assertEquals("Description", text(ad, R.id.txtDesc));
        assertSame(IMAGE, ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.imgApp)).getDrawable()).getBitmap());
    }

    private static void fillStartApp() {
        // StartApp's fill is one static value, not keyed by placement, so it serves every StartApp
        // request until cleared.
        StartAppSDK.fill = new NativeAdDetails("App", "Description", 3.5f, IMAGE);
    }

    /**
     * Counts only entries whose message equals the given one exactly, so each further successful
     * load raises the count by one.
     */
    private static int logged(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) count++;
        }
        return count;
    }

    @Test
    public void bannerFallsBackFromFacebookToAdMobToStartApp() {
        AdSettings.fills.put(AdIds.fbBannerId, FB_AD);
        assertTrue(onlyChild(open(AdviceThreeActivity.class), R.id.bannerAdContainer) instanceof com.facebook.ads.AdView);

        AdSettings.fills.clear();
        // With Facebook cleared, only AdMob's banner id answers, so AdMob's AdView takes the slot.
        AdRequest.fills.add(AdIds.admobBannerId);
        assertTrue(onlyChild(open(AdviceThreeActivity.class), R.id.bannerAdContainer) instanceof com.google.android.gms.ads.AdView);

        AdRequest.fills.clear();
        // StartApp's fill is still null here, yet its Banner takes the slot; the no-fill test
        // relies on the same thing for every screen.
        assertTrue(onlyChild(open(AdviceThreeActivity.class), R.id.bannerAdContainer) instanceof Banner);
    }

    @Test
    public void nativeAdFallsBackFromFacebookToAdMobToStartApp() {
        AdSettings.fills.put(AdIds.fbNativeId, FB_AD);
        Activity page = open(AdviceOneActivity.class);
        // Facebook's native content arrives as a single TextView, and the imgFree placeholder
        // stays visible beside it.
        assertEquals("Advertiser\nBody\nSocial\nInstall\nSponsored", ((TextView) onlyChild(page, R.id.nativeAdContainer)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgFree).getVisibility());

        AdSettings.fills.clear();
        // The native chain falls back to AdMob's rectangle id, not its banner id. Only this AdMob
        // ad hides the imgFree placeholder.
        AdRequest.fills.add(AdIds.admobRectangleId);
        page = open(AdviceOneActivity.class);
        assertTrue(onlyChild(page, R.id.nativeAdContainer) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.GONE, page.findViewById(R.id.imgFree).getVisibility());

        AdRequest.fills.clear();
        fillStartApp();
        page = open(AdviceOneActivity.class);
        View ad = onlyChild(page, R.id.nativeAdContainer);
        assertStartAppAd(ad);
        // A delta of 0 demands the 3.5 rating pass through exactly.
        assertEquals(3.5f, ((RatingBar) ad.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgFree).getVisibility());
    }

    @Test
    public void nativeBannerFallsBackFromFacebookToAdMobToStartApp() {
        // The native banner slot runs the same chain. Its AdMob step uses the banner id, unlike
        // the native slot's rectangle id.
        AdSettings.fills.put(AdIds.fbNativeBannerId, FB_AD);
        assertEquals("Advertiser\nBody\nSocial\nInstall\nSponsored",
                ((TextView) onlyChild(open(AdviceActivity.class), R.id.NativeBannerCon)).getText().toString());

        AdSettings.fills.clear();
        AdRequest.fills.add(AdIds.admobBannerId);
        assertTrue(onlyChild(open(AdviceActivity.class), R.id.NativeBannerCon) instanceof com.google.android.gms.ads.AdView);

        AdRequest.fills.clear();
        fillStartApp();
        assertStartAppAd(onlyChild(open(AdviceActivity.class), R.id.NativeBannerCon));
    }

    @Test
    public void noFillLeavesEveryScreensPlaceholders() {
        // With nothing filled, every screen keeps its placeholders visible and its native slots
        // empty, while its banner container still gets a StartApp Banner.
        Class<?>[] screens = {MainActivity.class, SelectOptionActivity.class, AdviceActivity.class,
                AdviceOneActivity.class, AdviceTwoActivity.class, AdviceThreeActivity.class, AdviceFourActivity.class,
                AdviceFiveActivity.class, AdviceInfoActivity.class, AdviceInfoOneActivity.class};
        int[] placeholders = {R.id.imgFree, R.id.imgFreeOne, R.id.imgFreeTwo};
        int[] slots = {R.id.nativeAdContainer, R.id.nativeAdContainerOne, R.id.nativeAdContainerTwo, R.id.NativeBannerCon};
        for (Class<?> screen : screens) {
            Activity activity = open((Class<? extends Activity>) screen);
            for (int id : placeholders) {
                View placeholder = activity.findViewById(id);
                // Screens carry different subsets of these ids, so a null lookup means "not on
                // this screen" and is skipped.
                if (placeholder != null) assertEquals(screen + " placeholder", View.VISIBLE, placeholder.getVisibility());
            }
            for (int id : slots) {
                ViewGroup slot = activity.findViewById(id);
                if (slot != null) assertEquals(screen + " slot", 0, slot.getChildCount());
            }
            assertTrue(onlyChild(activity, R.id.bannerAdContainer) instanceof Banner);
        }
    }

    /** MainActivity preloads; the next screen shows "Loading Ads..." for 1500 ms, then the ad, whose end reloads. */
    private static Activity showInterstitialFromHome() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Start leads to the topics menu, and follow builds that screen from the started intent,
        // which brings up the loading spinner checked next.
        main.findViewById(R.id.imgStart).performClick();
        return follow(main);
    }

    private static void assertLoadingThenShown() {
        // The cast fails if any other dialog was shown after the spinner.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading Ads...", shadowOf(loading).getMessage().toString());
        // The spinner must be gone after exactly 1500 ms of looper time.
        idle(1500);
        assertFalse(loading.isShowing());
    }

    @Test
    public void interstitialShowsFirstLoadedOfTheChain() throws Exception {
        AdSettings.fills.put(AdIds.fbInterstitialId, FB_AD);
        showInterstitialFromHome();
        // One successful load so far: the preload when MainActivity opened.
        assertEquals(1, logged("FB", "Add Loaded"));
        assertLoadingThenShown();
        // idle(0) runs the dismissal that the interstitial's show() posted; the reload that
        // follows logs a second successful load.
        idle(0);
        assertEquals(2, logged("FB", "Add Loaded"));

        AdSettings.fills.clear();
        AdRequest.fills.add(AdIds.admobInterstitialId);
        showInterstitialFromHome();
        assertEquals(1, logged("AM", "Add Loaded"));
        assertLoadingThenShown();
        idle(0);
        assertEquals(2, logged("AM", "Add Loaded"));

        AdRequest.fills.clear();
        fillStartApp();
        Dialog before = ShadowDialog.getLatestDialog();
        showInterstitialFromHome();
        // StartApp's interstitial shows without the Loading Ads spinner, so the latest dialog is
        // still the one from before.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(1, logged("Start", "adDisplayed"));
        idle(0);
        assertEquals(1, logged("Start", "adHidden"));
    }

    @Test
    public void facebookNativeInterstitialIsAFullScreenDialog() throws Exception {
        // Only the Facebook native placement is filled, so the interstitial comes up as a dialog
        // built from native views.
        AdSettings.fills.put(AdIds.fbNativeId, FB_AD);
        showInterstitialFromHome();
        assertLoadingThenShown();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ad = dialog.getWindow().getDecorView();
        assertEquals("Advertiser", text(ad, R.id.native_ad_title));
        assertEquals("Body", text(ad, R.id.native_ad_body));
        assertEquals("Social", text(ad, R.id.native_ad_social_context));
        assertEquals("Install", text(ad, R.id.native_ad_call_to_action));
        assertEquals("Sponsored", text(ad, R.id.native_ad_sponsored_label));
        // The AdChoices container's first child must be an AdOptionsView.
        assertTrue(((ViewGroup) dialog.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());

        // start rather than open, so the looper is not flushed before idle(1500) brings up a fresh
        // dialog from the reloaded native ad.
        Activity page = start(AdviceThreeActivity.class);
        idle(1500);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        int loads = logged("FBNativeInter", "Add Loaded");
        // Back goes to the dialog itself: it closes the dialog, leaves the page running, and the
        // reload that follows raises the load count.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(again.isShowing());
        idle(0);
        assertTrue(logged("FBNativeInter", "Add Loaded") > loads);
        assertFalse(page.isFinishing());

        // A screen closed during the spinner, its windows removed as the system does: nothing shows.
        ActivityController<AdviceThreeActivity> closed = Robolectric.buildActivity(AdviceThreeActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        closed.pause().stop().destroy();
        WindowManagerGlobal.getInstance().closeAll(closed.get().getActivityToken(), "AdviceThreeActivity", "Activity");
        idle(1500);
        // Had the delayed show still run for the destroyed screen, a new dialog would be latest
        // and this would fail.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
