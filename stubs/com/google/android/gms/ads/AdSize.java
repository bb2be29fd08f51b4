package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): banner sizes.
 */
public enum AdSize { SMART_BANNER, MEDIUM_RECTANGLE, LARGE_BANNER }
