package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for the Facebook Audience Network ad service, which this app cannot reach: it never fills. */
public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    /** Asks for no ad: none ever loads, so the listener is never called. */
    public void loadAd() {
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    /** Releases the ad; this stand-in holds none. */
    public void destroy() {
    }

    /**
     * Binds nothing here; the real method wires the views for clicks and impressions.
     */
    public void registerViewForInteraction(View container, MediaView media, AdIconView icon, List<View> clickable) {
    }
}
