package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): the error a load answers; offline it is always no fill.
 */
public class AdError {
    /**
     * Carries no code or message, unlike the SDK's errors.
     */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
