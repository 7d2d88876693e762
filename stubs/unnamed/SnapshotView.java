// Stands in for Compose's Snapshot as a derived state checks it.
package unnamed;

public interface SnapshotView {
    long id();

    int writeCount();
}
