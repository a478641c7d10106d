package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class ColorTemplate {
    /**
     * Three colors here; the real palette has five.
     */
    public static final int[] PASTEL_COLORS = {Color.rgb(64, 89, 128), Color.rgb(149, 165, 124), Color.rgb(217, 184, 162)};
}
