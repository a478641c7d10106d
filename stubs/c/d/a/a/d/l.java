package c.d.a.a.d;

import java.util.List;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class l extends DataSet<j> {

    public enum a_2 { LINEAR, CUBIC_BEZIER }

    public float lineWidth;
    public int circleColor;
    public float circleRadius;
    public int circleHoleColor;
    public a_2 mode = a_2.LINEAR;

    public l(List<j> entries, String label) {
        super(entries, label);
    }

    public void w0(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void y0(int circleColor) {
        this.circleColor = circleColor;
    }

    public void z0(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void v0(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void A0(a_2 mode) {
        this.mode = mode;
    }
}
