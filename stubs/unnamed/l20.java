// Stands in for the result of SuspendBlock state 18 under its shortened name (what it is is unclear): a list of m20.
package unnamed;

import java.util.List;

public final class l20 {
    public final List items;

    public l20(List items) {
        this.items = items;
    }
}
