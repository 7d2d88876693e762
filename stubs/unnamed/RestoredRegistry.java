// Stand-in for Compose's SaveableStateRegistry as made by SaveableStateRegistry(restored, canBeSaved): the values restored for one key and the check of what can be saved.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RestoredRegistry implements StateRegistry {
    /** The values restored for the key, or null when nothing was saved. */
    public final Map restored;
    public final Action1 canBeSaved;

    public RestoredRegistry(Map restored, Action1 canBeSaved) {
        this.restored = restored;
        this.canBeSaved = canBeSaved;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return (Boolean) canBeSaved.invoke(value);
    }

    /** Nothing registers providers here, so the restored values are kept as they came. */
    @Override
    public Map performSave() {
        return restored == null ? new HashMap() : new HashMap(restored);
    }
}
