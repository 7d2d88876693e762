// Stands in for kotlin.collections.SetsKt (Set.minus and Set.plus).
package unnamed;

import java.util.Set;

public final class SetOps {
    private SetOps() {
    }

    public static Set minus(Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }

    public static Set plus(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
