// Stands in for Compose's Color companion, with Color.Unspecified.
package unnamed;

public final class zy {
    public static final long g = 16L;
    public static final int h = 0;

    private zy() {
    }
}
