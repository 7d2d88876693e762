// Stands in for Compose's packed Offset equality.
package unnamed;

public final class Offsets {
    private Offsets() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
