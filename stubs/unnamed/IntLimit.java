package unnamed;

// Stand-in for a lazy-list int holder (an upper bound).
public final class IntLimit {
    public int value;

    public IntLimit(int value) {
        this.value = value;
    }
}
