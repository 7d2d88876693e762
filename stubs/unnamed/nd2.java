// Stands in for kotlin's SetsKt (plus).
package unnamed;

import java.util.Set;

public final class nd2 {
    private nd2() {
    }

    public static Set g(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
