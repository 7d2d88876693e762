// Stands in for androidx.collection's MutableObjectIntMap: keys to indices.
package unnamed;

import java.util.HashMap;

public final class mj1 {
    public final HashMap<Object, Integer> map;

    public mj1(int capacity) {
        this.map = new HashMap<>(Math.max(capacity, 1));
    }

    /** Stores the index of key. */
    public void g(int index, Object key) {
        map.put(key, index);
    }
}
