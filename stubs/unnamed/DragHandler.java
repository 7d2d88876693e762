// Stands in for Compose's text drag observer as the selection gestures call it.
package unnamed;

public interface DragHandler {
    void onStart(long position, Adjustment adjustment);

    void onDelta(long delta);
}
