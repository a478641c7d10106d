package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network ad service, which this app cannot reach: it never fills. */
public class AdChoicesView extends View {
    /**
     * Ignores the ad and flag; the real view shows the ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
    }
}
