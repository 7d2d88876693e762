// Stands in for Compose's packed Offset equality.
package unnamed;

public final class p11 {
    private p11() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
