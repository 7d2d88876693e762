// Stands in for androidx.collection's ScatterMap layout: keys with one metadata byte per slot (high bit set: empty or deleted).
package unnamed;

public final class ObjectMap {
    public final Object[] keys;
    public final long[] metadata;

    public ObjectMap(Object[] keys, long[] metadata) {
        this.keys = keys;
        this.metadata = metadata;
    }
}
