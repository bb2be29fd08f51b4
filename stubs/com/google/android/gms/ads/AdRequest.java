package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a request, and the
 * fills.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Set only by a test's own call: the ad unit ids whose loads fill. Any other answers no fill. */
    public static final Set<String> fills = new HashSet<>();

    public static class Builder {

        /**
         * Ignored here, whereas Google Mobile Ads gives this device test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
