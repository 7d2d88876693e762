// Stands in for Compose's LazyListState: its scroll position holds the nearest-range state.
package unnamed;

public final class LazyListState {
    public final Position e = new Position();

    public static final class Position {
        public Object e;
    }
}
