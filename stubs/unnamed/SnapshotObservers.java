// Stands in for Compose's derived-state observer registry.
package unnamed;

public final class SnapshotObservers {
    /**
     * One vector shared by all threads, where Compose keeps one per thread.
     */
    private static final ObserverVector OBSERVERS = new ObserverVector();

    public static ObserverVector derivedStateObservers() {
        return OBSERVERS;
    }
}
