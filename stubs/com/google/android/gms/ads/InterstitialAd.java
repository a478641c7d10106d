package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads, which this app cannot reach: no interstitial ever loads. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void f(String adUnitId) {
    }

    /** Loads an ad: none ever loads. */
    public void c(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void i() {
    }

    public void d(AdListener listener) {
    }
}
