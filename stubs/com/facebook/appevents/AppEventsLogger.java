package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's app events (an analytics service, not rebuilt here): activation
 * has nothing to do offline.
 */
public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
