// Stands in for Compose's TextUnitType equality.
package unnamed;

public final class oq2 {
    private oq2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
