// Stands in for the source of the entries that follow a given Integer.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EntrySource {
    public List entriesAfter(Integer after) {
        return Collections.emptyList();
    }
}
