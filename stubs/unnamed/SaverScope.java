// Stands in for Compose's SaveableStateRegistry: decides what can be saved and saves the registered values.
package unnamed;

import java.util.Map;

public interface SaverScope {
    /** Whether the value can be kept in a Bundle. */
    boolean canBeSaved(Object value);

    /** The values to keep, by key. */
    Map performSave();
}
