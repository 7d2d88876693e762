// Stands in for Compose's TextUnit companion: TextUnit.Unspecified (no type, NaN value).
package unnamed;

public final class TextUnits {
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextUnits() {
    }
}
