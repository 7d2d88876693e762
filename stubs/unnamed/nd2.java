// Stands in for kotlin's SetsKt under its shortened name: g is plus(set, element).
package unnamed;

import java.util.Set;

public final class nd2 {
    private nd2() {
    }

    public static Set g(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
