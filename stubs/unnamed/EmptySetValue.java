// Stands in for kotlin.collections.EmptySet: hands on to the real one.
package unnamed;

import java.util.Set;

public final class EmptySetValue {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetValue() {
    }
}
