package unnamed;

// Stand-in for the lazy-list nearest-range pair.
public final class RangePair {
    public IntLimit a;
    public IntLimit b;
}
