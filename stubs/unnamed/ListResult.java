// Stands in for a list-valued result (the group path a slot-table search found).
package unnamed;

import java.util.List;

public final class ListResult {
    public final List list;

    public ListResult(List list) {
        this.list = list;
    }
}
