package c.d.a.a.d;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class j {

    public final float x;
    public final float y;

    public j(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
