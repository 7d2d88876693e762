// Stands in for kotlin's index bound checks: throws IndexOutOfBoundsException with the parts joined.
package unnamed;

public final class Bounds {
    private Bounds() {
    }

    public static void fail(String start, int first, String middle, int second) {
        throw new IndexOutOfBoundsException(start + first + middle + second + ").");
    }
}
