/*
 * Declares all six callbacks itself; in the SDK, four come from AdListener, which it extends.
 */
package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (no ad server here): what an interstitial reports.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
