/*
 * Opens MainActivity and presses back, then checks the ExitDialog that appears. The checks cover
 * its texts and entry animation, that No closes only the dialog, that Rate opens the store or the
 * web page, and which ad the dialog holds for each value of MainActivity.adState.
 */
package com.fentanex.videocall.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.fentanex.videocall.advice.ads.AdIds;
import com.fentanex.videocall.advice.dialog.ExitDialog;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Back on the home screen opens the exit dialog, with the ad that MainActivity loaded. */
public class ExitDialogTest extends AppTest {

    private static ExitDialog backOnHome(MainActivity main) {
        // Flushes the looper first so home's ad load has answered before the dialog is built.
        idle(0);
        pressBack(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The cast fails if the latest dialog is some other kind.
        return (ExitDialog) dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void noHidesDialogAndStaysHome() {
        MainActivity main = start(MainActivity.class);
        ExitDialog dialog = backOnHome(main);
        assertEquals("Start Service", text(dialog, R.id.tvTitle));
        assertEquals("Application require permission to get news updates about this application", text(dialog, R.id.tvContent));
        assertEquals("Yes", text(dialog, R.id.btnPositive));
        assertEquals("No", text(dialog, R.id.btnNegative));
        assertEquals("Rate", text(dialog, R.id.btnRate));
        assertNotNull(dialog.findViewById(R.id.logoIv).getBackground());
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.topLayout)).getChildCount());
        View content = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        // A non-null animation shows that the show animation was set on the content view.
        assertNotNull(content.getAnimation());

        dialog.findViewById(R.id.btnNegative).performClick();
        // The dialog is still up right after the click; it closes within 1000 ms of looper time.
        assertTrue(dialog.isShowing());
        idle(1000);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateOpensStoreElseWebPage() {
        MainActivity main = start(MainActivity.class);
        ExitDialog dialog = backOnHome(main);
        dialog.findViewById(R.id.btnRate).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.fentanex.videocall.advice", market.getDataString());
        // Unlike the home screen's Rate button, which sets only NEW_TASK, this store intent also
        // clears the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, market.getFlags());

        // This fallback uses http, whereas the home Rate button falls back to an https page.
        Intent web = onlyBrowserOpens("http://play.google.com/store/apps/details?id=com.fentanex.videocall.advice");
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void adSlotShowsTheAdThatHomeLoaded() {
        AdSettings.fills.put(AdIds.fbNativeId, new String[]{"Advertiser", "Body", "Social", "Install", "Sponsored"});
        ExitDialog dialog = backOnHome(start(MainActivity.class));
        // The three rounds give adState 1 with a Facebook native fill, 2 with only StartApp
        // filled, and 3 with nothing filled.
        assertEquals(1, MainActivity.adState);
        ViewGroup slot = (ViewGroup) dialog.findViewById(R.id.MainContainer);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // With Facebook, the slot's first child is a CardView holding the native views.
        CardView card = (CardView) slot.getChildAt(0);
        assertEquals("Advertiser", ((TextView) card.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Body", ((TextView) card.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Social", ((TextView) card.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Install", ((Button) card.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals("Sponsored", ((TextView) card.findViewById(R.id.sponsored_label)).getText().toString());
        dialog.dismiss();

        AdSettings.fills.clear();
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        StartAppSDK.fill = new NativeAdDetails("App", "Description", 4f, image);
        dialog = backOnHome(start(MainActivity.class));
        assertEquals(2, MainActivity.adState);
        slot = (ViewGroup) dialog.findViewById(R.id.MainContainer);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // With StartApp, the ad's views are found straight from the dialog rather than through a
        // card.
        assertEquals("App", text(dialog, R.id.txtFreeApp));
        assertEquals("Description", text(dialog, R.id.txtDesc));
        assertEquals(4f, ((RatingBar) dialog.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertSame(image, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imgApp)).getDrawable()).getBitmap());
        dialog.dismiss();

        StartAppSDK.fill = null;
        dialog = backOnHome(start(MainActivity.class));
        assertEquals(3, MainActivity.adState);
        // With nothing filled, the slot is GONE rather than left empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.MainContainer).getVisibility());
    }
}
