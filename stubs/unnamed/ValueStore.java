// Stands in for androidx.collection's MutableScatterMap: slots with one control byte each (below 0x80: full).
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ValueStore {
    public Object[] keys = new Object[7];
    public Object[] slots = new Object[7];
    /** Eight control bytes a word (0x80 empty, 0 full); the last word ends the table. */
    public long[] control = {0x8080808080808080L, -1L};
    public int size;

    public boolean isEmpty() {
        return size == 0;
    }

    public Object get(Object key) {
        int i = find(key);
        return i < 0 ? null : slots[i];
    }

    public void put(Object key, Object value) {
        int i = find(key);
        if (i < 0) {
            i = 0;
            while (i < keys.length && full(i)) {
                i++;
            }
            if (i == keys.length) {
                // Another group of eight slots, and an end word after it.
                int groups = control.length;
                keys = Arrays.copyOf(keys, groups * 8 - 1);
                slots = Arrays.copyOf(slots, groups * 8 - 1);
                long[] grown = new long[groups + 1];
                Arrays.fill(grown, 0x8080808080808080L);
                System.arraycopy(control, 0, grown, 0, groups - 1);
                grown[groups] = -1L;
                control = grown;
            }
            mark(i, 0L);
            keys[i] = key;
            size++;
        }
        slots[i] = value;
    }

    public void remove(Object key) {
        int i = find(key);
        if (i >= 0) {
            // Marks the slot empty (0x80) here; MutableScatterMap marks removed slots deleted
            // (0xFE) instead.
            mark(i, 0x80L);
            keys[i] = null;
            slots[i] = null;
            size--;
        }
    }

    /**
     * Scans every slot in order, unlike MutableScatterMap, which probes from the key's hash.
     */
    private int find(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (full(i) && Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    private boolean full(int i) {
        return (control[i >> 3] >>> ((i & 7) << 3) & 0xFFL) < 0x80L;
    }

    private void mark(int i, long b) {
        int shift = (i & 7) << 3;
        control[i >> 3] = control[i >> 3] & ~(0xFFL << shift) | b << shift;
    }
}
