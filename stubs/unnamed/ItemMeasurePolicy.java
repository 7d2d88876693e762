package unnamed;

// Stand-in for Compose's lazy-list measure policy: it keeps the list state and direction.
public final class ItemMeasurePolicy {
    public final ItemProcessor state;
    public final boolean vertical;

    public ItemMeasurePolicy(ItemProcessor state, boolean vertical, SpacingParams contentPadding, Object items, Object colors, Border border,
            Object scope, Density density, Object effect, ScrollParams scrollParams, Shape shape) {
        // Every argument but state and vertical is dropped; Compose's policy measures the items
        // with them.
        this.state = state;
        this.vertical = vertical;
    }
}
