// Stands in for Compose's TextUnitType equality.
package unnamed;

public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
