// Stands in for the list helper of SuspendBlock state 18 under its shortened holder name (what it is is unclear).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class se1 {
    private se1() {
    }

    /** The m20 list of holder up to position. */
    public static List g(eg2 holder, Object from, int position, Object to) {
        return Collections.emptyList();
    }
}
