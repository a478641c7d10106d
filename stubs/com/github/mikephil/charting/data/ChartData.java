package com.github.mikephil.charting.data;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class ChartData<S extends DataSet<?>> {

    /**
     * One set only; the real class holds a list.
     */
    public final S dataSet;

    public ChartData(S dataSet) {
        this.dataSet = dataSet;
    }
}
