// Stands in for Compose's LayoutCoordinates: a laid-out node's position source.
package unnamed;

public interface TickEvent {
    boolean isAttached();
}
