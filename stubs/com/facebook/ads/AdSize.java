package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): a banner's size.
 */
public enum AdSize {
    /**
     * Only this size exists here; the SDK offers more.
     */
    BANNER_HEIGHT_50
}
