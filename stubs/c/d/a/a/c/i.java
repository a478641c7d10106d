package c.d.a.a.c;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class i extends c.d.a.a.c.a_2 {

    public enum a_2 { LEFT, RIGHT }
}
