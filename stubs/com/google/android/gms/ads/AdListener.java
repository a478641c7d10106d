package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which this app cannot reach: no interstitial ever loads. */
public class AdListener {
    public void onAdClosed() {
    }
}
