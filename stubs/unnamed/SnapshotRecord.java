// Stands in for Compose's StateRecord: one version of a state object's value, by snapshot id.
package unnamed;

public abstract class SnapshotRecord {
    public long snapshotId;
    public SnapshotRecord next;

    public SnapshotRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void copyFrom(SnapshotRecord value);

    public abstract SnapshotRecord withKey(long snapshotId);
}
