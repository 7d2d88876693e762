// Stands in for Compose's LazyListState under its shortened name: e is its scroll position, whose e is the nearest-range state (an l71).
package unnamed;

public final class q81 {
    public final Position e = new Position();

    public static final class Position {
        public Object e;
    }
}
