package unnamed;

// Stand-in for Compose's ScrollState: the scroll offset and its interactions.
public final class ScrollPosition {
    /** Saves the offset; the stand-in keeps state in memory, so it is never called. */
    public static final Object SAVER = new Object();

    /**
     * This is a plain field, so unlike Compose a write triggers no recomposition.
     */
    public int value;
    public final InteractionTracker interactions = new InteractionTracker();

    public ScrollPosition(int initial) {
        this.value = initial;
    }
}
