package c.d.a.a.c;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class c_2 {

    public String text;

    public void k(String text) {
        this.text = text;
    }
}
