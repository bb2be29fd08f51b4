package com.facebook.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): test devices, and the fills.
 */
public class AdSettings {
    /**
     * Set only by a test's own call: placement id to the content its loads fill with (advertiser
     * name, body, social context, call to action, sponsored label). A placement not here answers
     * no fill.
     */
    public static final Map<String, String[]> fills = new HashMap<>();

    /**
     * Does nothing here; the SDK records the hash so the device gets test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
