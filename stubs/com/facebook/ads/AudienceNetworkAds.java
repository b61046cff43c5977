package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): starting it has nothing to do.
 */
public class AudienceNetworkAds {

    /**
     * Does nothing here; the SDK sets itself up.
     */
    public static void initialize(Context context) {
    }
}
