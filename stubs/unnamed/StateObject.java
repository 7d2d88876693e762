// Stands in for Compose's StateObject: a state with a chain of records.
package unnamed;

public interface StateObject {
    SnapshotRecord firstStateRecord();
}
