package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which this app cannot reach: no interstitial ever loads. */
public class AdListener {
    /** Called when a shown ad is closed. */
    public void f() {
    }
}
