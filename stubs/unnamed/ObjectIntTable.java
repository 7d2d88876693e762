// Stands in for androidx.collection's ObjectIntMap layout: keys and int values, one metadata byte a slot.
package unnamed;

public final class ObjectIntTable {
    public Object[] keys = new Object[0];
    public int[] values = new int[0];
    public long[] metadata = {-1L};
    public int size;
}
