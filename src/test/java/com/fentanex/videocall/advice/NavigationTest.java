/*
 * Clicks each navigation control and checks the intent it sends or the screen it leads to. Home
 * actions give store, developer-page and share intents. The topics menu and the advice pages open
 * screens compared by class, and back must finish every page but home. Table rows pair a source, a
 * view id and a target, so a new link means a new row.
 */
package com.fentanex.videocall.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** The home screen's actions, the topics menu, the advice pages' links and back. */
public class NavigationTest extends AppTest {

    @Test
    public void startOpensTopicsMenu() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.imgStart).performClick();
        // follow throws if the click started nothing, since the next started intent is then null.
        assertTrue(follow(main) instanceof SelectOptionActivity);
    }

    @Test
    public void rateOpensStorePageInNewTaskElseWebPage() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.imgRate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.fentanex.videocall.advice", rate.getDataString());
        // The whole flag set is compared, so any added flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, rate.getFlags());

        // Only a browser resolves, so the market link fails and the https page opens instead.
        Intent web = onlyBrowserOpens("https://play.google.com/store/apps/details?id=com.fentanex.videocall.advice");
        main.findViewById(R.id.imgRate).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void moreOpensDeveloperPage() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.imgMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());
    }

    @Test
    public void shareSendsStoreLink() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hey Check Out My App at: https://play.google.com/store/apps/details?id=com.fentanex.videocall.advice",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void topicsOpenTheirPages() throws Exception {
        // Each row gives a menu button id and the screen it opens. One menu serves every row,
        // which works because getNextStartedActivity removes the intent it returns.
        Object[][] topics = {
                {R.id.imgBannerOne, AdviceActivity.class},
                {R.id.imgBannerTwo, AdviceInfoActivity.class},
                {R.id.imgBannerThree, AdviceOneActivity.class},
                {R.id.imgBannerFour, AdviceInfoOneActivity.class},
        };
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.imgStart).performClick();
        Activity menu = follow(main);
        for (Object[] topic : topics) {
            menu.findViewById((Integer) topic[0]).performClick();
            assertEquals(topic[1], follow(menu).getClass());
        }
    }

    @Test
    public void advicePagesLinkOnAndBlink() throws Exception {
        // Each row gives a source page, a button id and a target. One id can lead to different
        // places on different pages: imgBannerEight opens AdviceThreeActivity from AdviceActivity,
        // but AdviceOneActivity from AdviceFourActivity.
        Object[][] links = {
                {AdviceActivity.class, R.id.imgBannerFive, AdviceOneActivity.class},
                {AdviceActivity.class, R.id.imgBannerSix, AdviceTwoActivity.class},
                {AdviceActivity.class, R.id.imgBannerEight, AdviceThreeActivity.class},
                {AdviceOneActivity.class, R.id.imgBannerSix, AdviceTwoActivity.class},
                {AdviceTwoActivity.class, R.id.imgBannerEight, AdviceThreeActivity.class},
                {AdviceFourActivity.class, R.id.imgBannerFour, AdviceThreeActivity.class},
                {AdviceFourActivity.class, R.id.imgBannerEight, AdviceOneActivity.class},
                {AdviceFiveActivity.class, R.id.imgBannerFour, AdviceTwoActivity.class},
                {AdviceFiveActivity.class, R.id.imgBannerTwo, AdviceOneActivity.class},
                {AdviceInfoOneActivity.class, R.id.imgBannerTwo, AdviceOneActivity.class},
                {AdviceInfoOneActivity.class, R.id.imgBannerFour, AdviceFourActivity.class},
                {AdviceInfoOneActivity.class, R.id.imgBannerEight, AdviceFiveActivity.class},
        };
        for (Object[] link : links) {
            // A fresh page for each row, so its click is the only intent started from it.
            Activity page = start((Class<? extends Activity>) link[0]);
            page.findViewById((Integer) link[1]).performClick();
            assertEquals(link[0] + " link", link[2], follow(page).getClass());
        }

        // On AdviceInfoActivity, imgBannerSeven closes the page instead of opening another.
        AdviceInfoActivity info = start(AdviceInfoActivity.class);
        info.findViewById(R.id.imgBannerSeven).performClick();
        assertTrue(info.isFinishing());
        assertNull(shadowOf(info).getNextStartedActivity());

        // Only these six pages are checked for a started txtDownload animation. A page with no
        // animation set would fail with a NullPointerException rather than the message.
        Class<?>[] blinking = {AdviceActivity.class, AdviceOneActivity.class, AdviceTwoActivity.class,
                AdviceThreeActivity.class, AdviceInfoActivity.class, AdviceInfoOneActivity.class};
        for (Class<?> blinks : blinking) {
            Activity page = start((Class<? extends Activity>) blinks);
            assertTrue(blinks + " blinks", page.findViewById(R.id.txtDownload).getAnimation().hasStarted());
        }
    }

    @Test
    public void backFinishesMenuAndPages() {
        Class<?>[] pages = {SelectOptionActivity.class, AdviceActivity.class, AdviceOneActivity.class,
                AdviceTwoActivity.class, AdviceThreeActivity.class, AdviceFourActivity.class,
                AdviceFiveActivity.class, AdviceInfoActivity.class, AdviceInfoOneActivity.class};
        for (Class<?> page : pages) {
            Activity activity = start((Class<? extends Activity>) page);
            pressBack(activity);
            // Every page but home finishes on back, with no exit dialog in between.
            assertTrue(page + " finishes", activity.isFinishing());
        }
    }
}
