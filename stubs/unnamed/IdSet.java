// Stands in for androidx.collection's long set/map keys as the text selection registry uses them.
package unnamed;

public final class IdSet {
    public final java.util.HashSet<Long> ids = new java.util.HashSet<>();

    public boolean contains(long id) {
        return ids.contains(id);
    }

    public void remove(long id) {
        ids.remove(id);
    }
}
