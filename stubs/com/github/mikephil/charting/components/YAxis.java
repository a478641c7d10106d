package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }
}
