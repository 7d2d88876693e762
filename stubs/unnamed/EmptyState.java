// Stands in for kotlin's emptyMap() as the restored values of a new registry.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyState {
    public static final Map EMPTY = Collections.emptyMap();

    private EmptyState() {
    }
}
