package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): a plain banner view whose load
 * shows nothing and holds nothing to free.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Fetches nothing here; the SDK requests and shows a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
