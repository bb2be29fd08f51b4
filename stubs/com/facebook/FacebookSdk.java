package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (a sign-in and analytics service, not rebuilt here): start-up has
 * nothing to do offline.
 */
public final class FacebookSdk {

    /**
     * Does nothing here, whereas the real SDK initializes itself.
     */
    public static void sdkInitialize(Context applicationContext) {
    }
}
