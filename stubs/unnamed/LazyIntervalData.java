// Stands in for two Compose lazy-layout pieces of one shape: an IntervalList (a size and the vector of intervals) and the key-index map (a first index, the MutableObjectIntMap of keys, and the keys by index).
package unnamed;

public final class LazyIntervalData {
    public int a;
    public Object b;
    public Object c;
}
