package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): a network that always has an ad.
 * A load completes later on the main looper; show() uses the loaded ad up and then, also on the
 * main looper, reports it displayed and dismissed at once to the listener attached by then.
 * destroy() drops the listener and whatever is still to come.
 */
public class InterstitialAd implements Ad {
    /** How long a load takes, as an answer from a server would. */
    public static final long LOAD_MILLIS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * Context and placement id are ignored here; the SDK uses them to request an ad.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        main.postDelayed(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        }, LOAD_MILLIS);
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loadAd();
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always false here; in the SDK a loaded ad can expire and report itself invalidated.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }

    public static class LoadConfig {
        private final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
