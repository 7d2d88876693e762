// Stands in for Compose's PointerInputChange: the pointer's position now and before (packed offsets).
package unnamed;

public final class PointerChange {
    public long position;
    public long previousPosition;
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
