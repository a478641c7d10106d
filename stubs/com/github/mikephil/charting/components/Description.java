package com.github.mikephil.charting.components;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class Description {

    /**
     * Null until set, unlike the real class's default label.
     */
    public String text;

    public void setText(String text) {
        this.text = text;
    }
}
