// Stands in for androidx.collection's SparseArrayCompat: int keys kept sorted with their values.
package unnamed;

public final class SparseObjectArray {
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseObjectArray(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
    }

    public Object get(int key) {
        int i = java.util.Arrays.binarySearch(keys, 0, size, key);
        return i >= 0 ? values[i] : null;
    }

    public void put(int key, Object value) {
        int i = java.util.Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2 + 1);
            values = java.util.Arrays.copyOf(values, size * 2 + 1);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }
}
