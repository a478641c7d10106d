package com.github.mikephil.charting.data;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class BarData extends ChartData<BarDataSet> {

    public float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
