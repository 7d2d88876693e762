// Stands in for Compose's InlineClassHelper throw helpers.
package unnamed;

public final class b01 {
    private b01() {
    }

    /** A requirement on an argument failed. */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A check on state failed. */
    public static void c(String message) {
        throw new IllegalStateException(message);
    }

    /** An index is out of bounds. */
    public static void e(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
