// Stands in for Compose's OwnerSnapshotObserver; observer is the holder itself. Reads are not tracked: the block just runs.
package unnamed;

public final class SnapshotObserverHolder {
    public final SnapshotObserverHolder observer = this;

    public void observeReads(Object scope, Callback onChanged, Action0 block) {
        block.invoke();
    }
}
