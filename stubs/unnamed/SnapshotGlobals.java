// Stands in for Compose's snapshot globals: the lock and the readable-record lookup.
package unnamed;

public final class SnapshotGlobals {
    public static final Object lock = new Object();

    /** The newest record no newer than the snapshot. */
    public static SnapshotRecord readable(SnapshotRecord first, SnapshotView snapshot) {
        SnapshotRecord found = null;
        for (SnapshotRecord r = first; r != null; r = r.next) {
            // Compares ids only; Compose also skips records of invalid snapshots.
            if (r.snapshotId <= snapshot.id() && (found == null || r.snapshotId > found.snapshotId)) {
                found = r;
            }
        }
        return found;
    }
}
