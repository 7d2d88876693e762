// Stands in for the selection registry's update-start callback.
package unnamed;

public interface StartListener {
    void invoke(Boolean touchMode, TickEvent coordinates, PackedOffset position, Adjustment adjustment);
}
