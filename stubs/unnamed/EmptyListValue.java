// Stands in for kotlin.collections.EmptyList: hands on to the real one.
package unnamed;

import java.util.List;

public final class EmptyListValue {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListValue() {
    }
}
