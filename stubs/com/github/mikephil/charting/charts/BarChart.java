package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import c.d.a.a.d.a_2;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class BarChart extends Chart<a_2> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
