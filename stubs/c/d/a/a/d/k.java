package c.d.a.a.d;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class k extends ChartData<l> {
    public k(l dataSet) {
        super(dataSet);
    }
}
