package c.d.a.a.c;

import c.d.a.a.e.d_2;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class a_2 {

    public boolean enabled = true;
    public boolean drawGridLines = true;
    public float axisMinimum;
    public float granularity;
    public d_2 valueFormatter;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void C(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void B(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void D(float granularity) {
        this.granularity = granularity;
    }

    public void G(d_2 valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
