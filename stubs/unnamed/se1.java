// Stands in for the helper that reads a position holder's entries up to a position.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class se1 {
    private se1() {
    }

    /** The entries of holder up to position. */
    public static List g(eg2 holder, Object from, int position, Object to) {
        return Collections.emptyList();
    }
}
