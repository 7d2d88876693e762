// Stands in for kotlin.collections.SetsKt (Set.minus).
package unnamed;

import java.util.Set;

public final class SetOps {
    private SetOps() {
    }

    public static Set minus(Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }
}
