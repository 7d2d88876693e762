package unnamed;

// Stand-in for Compose's lazy-list semantics state.
public final class ItemSemantics {
    public final ItemProcessor state;
    public final boolean vertical;

    public ItemSemantics(ItemProcessor state, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }
}
