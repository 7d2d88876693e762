/*
 * Places one lazy-layout item inside its slot. It takes the space left over around the item, asks
 * the state's alignment function for a position from that space and the layout direction, and
 * places the item at that position.
 */
package unnamed;

public final class LazyPlacementCallback implements Callback {
    public final ViewContext density;
    public final int index;
    public final LazyLayoutState state;
    public final LazyItemInfo item;
    public final int offset;

    public LazyPlacementCallback(LazyLayoutState state, int index, LazyItemInfo item, int offset, ViewContext density) {
        this.state = state;
        this.index = index;
        this.item = item;
        this.offset = offset;
        this.density = density;
    }

    @Override
    public final Object accept(Object receiver) {
        PlacementContext scope = (PlacementContext) receiver;
        BinaryFunction alignment = this.state.alignment;
        LazyItemInfo lazyItemInfo = this.item;
        // Packs the two remaining extents into one long, first in the high 32 bits
        long packed = (long) (this.index - lazyItemInfo.width) << 32 | (this.offset - lazyItemInfo.height) & 0xffffffffL;
        // For example, index 100, width 60, offset 40 and height 10 pack 40 and 30. The low half
        // is masked so that a negative remainder cannot overwrite the high bits.
        PlacementContext.place(scope, lazyItemInfo, ((Measurement) alignment.apply(new PackedSize(packed), this.density.getLayoutDirection())).value);
        return VoidResult.INSTANCE;
    }
}
