package c.d.a.a.d;

import java.util.List;

/** Stand-in for the MPAndroidChart library, which is not served: it keeps what it is handed and draws nothing. */
public class b_2 extends DataSet<c_2> {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
