// Stands in for Compose's MouseSelectionObserver.
package unnamed;

public interface DragObserver {
    boolean onDragStart(long position, Adjustment adjustment, int clickCount);

    void cancel();

    boolean onDrag(long position, Adjustment adjustment);

    boolean onDragEnd(long position);

    boolean tryDown(long position);
}
