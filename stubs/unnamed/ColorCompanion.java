// Stands in for Compose's Color companion, with Color.Unspecified.
package unnamed;

public final class ColorCompanion {
    public static final long UNSPECIFIED = 16L;
    public static final int h = 0;

    private ColorCompanion() {
    }
}
