package c.d.a.a.e;

import c.d.a.a.c.a_2;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public interface d_2 {
    /** The label of an axis value. */
    String a(float value, a_2 axis);
}
