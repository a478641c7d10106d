package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class LineDataSet extends DataSet<Entry> {

    /**
     * Two of the real enum's four modes.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    /**
     * Zero until set; the real default is 2.5.
     */
    public float lineWidth;
    public int circleColor;
    public float circleRadius;
    public int circleHoleColor;
    public Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setCircleHoleColor(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
