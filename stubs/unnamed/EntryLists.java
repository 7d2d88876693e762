// Stands in for the helper that reads a position holder's entries up to a position.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EntryLists {
    private EntryLists() {
    }

    /** The entries of holder up to position. */
    public static List entriesUpTo(ListPosition holder, Object from, int position, Object to) {
        return Collections.emptyList();
    }
}
