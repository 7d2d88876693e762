// Stands in for two Compose lazy-layout pieces of one shape under its shortened name: an IntervalList (a size, b the fk1 of h21 intervals) and the key-index map (a first index, b the mj1 of keys, c the keys by index).
package unnamed;

public final class q9 {
    public int a;
    public Object b;
    public Object c;
}
