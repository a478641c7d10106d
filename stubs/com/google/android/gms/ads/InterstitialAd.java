package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads, which this app cannot reach: no interstitial ever loads. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: none ever loads. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad. */
    public void show() {
    }

    /**
     * Drops the listener; the real ad keeps and calls it.
     */
    public void setAdListener(AdListener listener) {
    }
}
