// Stands in for Compose's selection registry helpers.
package unnamed;

public final class SpanTrackers {
    /** Whether the selectable with this id has a part of the current selection. */
    public static boolean hasSpan(SpanTracker tracker, long id) {
        return tracker.getRoot().contains(id);
    }
}
