// Stands in for Compose's TextUnit companion: TextUnit.Unspecified (no type, NaN value).
package unnamed;

public final class nq2 {
    public static final long c = 0x7FC00000L;

    private nq2() {
    }
}
