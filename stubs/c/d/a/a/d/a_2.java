package c.d.a.a.d;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class a_2 extends ChartData<b_2> {

    public float barWidth = 0.85f;

    public a_2(b_2 dataSet) {
        super(dataSet);
    }

    public void t(float barWidth) {
        this.barWidth = barWidth;
    }
}
