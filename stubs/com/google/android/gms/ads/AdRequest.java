package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which this app cannot reach: no interstitial ever loads. */
public class AdRequest {

    public static class Builder {
        /** Names a test device. */
        public Builder c(String device) {
            return this;
        }

        public AdRequest d() {
            return new AdRequest();
        }
    }
}
