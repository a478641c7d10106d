package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.d.a.a.c.c_2;
import c.d.a.a.c.h;
import c.d.a.a.c.i;
import c.d.a.a.d.ChartData;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class Chart<T extends ChartData<?>> extends View {

    public T data;
    public c_2 description;
    public float visibleXRangeMaximum;
    public final h xAxis = new h();
    public final i axisLeft = new i();
    public final i axisRight = new i();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public h getXAxis() {
        return xAxis;
    }

    public void setDescription(c_2 description) {
        this.description = description;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setVisibleXRangeMaximum(float maximum) {
        visibleXRangeMaximum = maximum;
    }
}
