// Stands in for Compose's selection update (SelectionManager.updateSelection).
package unnamed;

public interface SelectionDispatcher {
    long toOffset(TickEvent coordinates, long position);

    void setApplyFlag(boolean flag);

    boolean update(long start, long end, boolean isStartHandle, RangeCallback adjustment);
}
