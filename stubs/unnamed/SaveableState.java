// Stands in for Compose's LazySaveableStateHolder: a registry under the parent registry that keeps its restored values.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SaveableState implements RestorableRegistry {
    /** The registry above this one, or null. */
    public final SaverScope parent;
    public final Map restored;
    public final SaveableStateHolder holder;

    public SaveableState(SaverScope parent, Map restored, SaveableStateHolder holder) {
        this.parent = parent;
        this.restored = restored;
        this.holder = holder;
    }

    /** The parent decides; with no parent every value can be saved. */
    @Override
    public boolean canBeSaved(Object value) {
        return parent == null || parent.canBeSaved(value);
    }

    /** Nothing registers providers here, so the restored values are kept as they came. */
    @Override
    public Map performSave() {
        return new HashMap(restored);
    }
}
