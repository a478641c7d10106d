package c.d.a.a.d;

import c.d.a.a.c.i;

import java.util.List;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class DataSet<E extends j> {

    public final List<E> entries;
    public final String label;
    public int[] colors;
    public i.a_2 axisDependency;
    public boolean drawValues = true;
    public int valueTextColor;
    public float valueTextSize;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void l0(int[] colors) {
        this.colors = colors;
    }

    public void k0(i.a_2 axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void m0(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void n0(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void o0(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}
