// Stands in for androidx.collection's MutableObjectIntMap: keys to indices.
package unnamed;

import java.util.HashMap;

public final class MutableObjectIntMap {
    public final HashMap<Object, Integer> map;

    public MutableObjectIntMap(int capacity) {
        this.map = new HashMap<>(Math.max(capacity, 1));
    }

    /** Stores the index of key. */
    public void setIndex(int index, Object key) {
        map.put(key, index);
    }
}
