// Stands in for foundation's platform magnifier helpers.
package unnamed;

public final class MagnifierSupport {
    /** The platform magnifier exists from API 28. */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= 28;
    }

    /** No magnifier is drawn, so the modifier carries nothing. */
    public static Modifier create(SourceCallback source, MagnifierTask onSizeChanged, MagnifierStyle style) {
        // Compose's magnifier modifier shows a platform Magnifier; here every argument is ignored.
        return EmptyModifier.INSTANCE;
    }
}
