// Stands in for a list of entries read from a position holder and an entry source.
package unnamed;

import java.util.List;

public final class EntryList {
    public final List items;

    public EntryList(List items) {
        this.items = items;
    }
}
