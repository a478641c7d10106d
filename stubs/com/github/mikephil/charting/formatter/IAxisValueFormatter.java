package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public interface IAxisValueFormatter {
    /** The label of an axis value. */
    String getFormattedValue(float value, AxisBase axis);
}
