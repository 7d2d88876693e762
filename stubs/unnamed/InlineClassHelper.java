// Stands in for Compose's InlineClassHelper throw helpers.
package unnamed;

public final class InlineClassHelper {
    private InlineClassHelper() {
    }

    /** A requirement on an argument failed. */
    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A check on state failed. */
    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }

    /** An index is out of bounds. */
    public static void throwIndexOutOfBoundsException(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
