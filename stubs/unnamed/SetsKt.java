// Stands in for kotlin's SetsKt (plus).
package unnamed;

import java.util.Set;

public final class SetsKt {
    private SetsKt() {
    }

    public static Set plus(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
