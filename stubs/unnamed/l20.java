// Stands in for a list of entries read from a position holder and an entry source.
package unnamed;

import java.util.List;

public final class l20 {
    public final List items;

    public l20(List items) {
        this.items = items;
    }
}
