/*
 * Checks that the manifest declares SplashActivity as the app's only launcher entry. It then
 * checks the splash screen's delayed hand-off to MainActivity.
 */
package com.fentanex.videocall.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The launcher activity shows its progress bar, then opens MainActivity after 3000 ms and finishes. */
public class LaunchTest extends AppTest {

    @Test
    public void launcherSplashOpensMainAfterThreeSeconds() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query runs against the app's manifest, so a second launcher activity would fail the
        // size check.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View progress = splash.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Null here shows that setup alone starts nothing; only the 3000 ms delay does.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(3000);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(splash.isFinishing());
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        // A click listener on imgStart shows that MainActivity's onCreate got through its wiring.
        assertTrue(main.findViewById(R.id.imgStart).hasOnClickListeners());
    }
}
