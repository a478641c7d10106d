package c.d.a.a.c;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class h extends c.d.a.a.c.a_2 {

    public enum a_2 { TOP, BOTTOM }

    public a_2 position = a_2.TOP;

    public void K(a_2 position) {
        this.position = position;
    }
}
