package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which this app cannot reach: no interstitial ever loads. */
public class AdRequest {

    public static class Builder {
        /**
         * Ignores the device id, which the real builder records.
         */
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
