// Stands in for Compose's DerivedSnapshotState as the record-based snapshots see it. The stand-in's derived state (DerivedState) keeps no records, so nothing makes one.
package unnamed;

public abstract class DerivedValue implements StateObject {
    public SnapshotRecord firstRecord;
    public kotlin.jvm.functions.Function0<?> calculation;

    public abstract SnapshotRecord currentRecord(CacheEntry readable, SnapshotView snapshot, boolean forceDependencyReads, kotlin.jvm.functions.Function0<?> calculation);
}
