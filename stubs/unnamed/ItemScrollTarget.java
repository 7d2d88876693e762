package unnamed;

// Stand-in for Compose's lazy-list beyond-bounds state.
public final class ItemScrollTarget {
    public final ItemProcessor state;

    public ItemScrollTarget(ItemProcessor state) {
        this.state = state;
    }
}
