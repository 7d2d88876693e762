// Stands in for the position holder a list's entries are read up to: its position, the position of an anchor, and a move by a delta.
package unnamed;

public final class ListPosition {
    public int position;

    public int positionOf(ListAnchor target) {
        return position;
    }

    public void moveBy(int delta) {
        position += delta;
    }
}
