// Stands in for appcompat's AppCompatDrawableManager as DrawableManager reads it.
package unnamed;

public final class CompatDrawableManager {
    public static final android.graphics.PorterDuff.Mode DEFAULT_MODE = android.graphics.PorterDuff.Mode.SRC_IN;
}
