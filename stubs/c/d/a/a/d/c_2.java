package c.d.a.a.d;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class c_2 extends j {
    public c_2(float x, float y) {
        super(x, y);
    }
}
