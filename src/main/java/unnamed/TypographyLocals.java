/*
 * Provides one lazily built AppTypography through two locals. LOCAL hands it out as it is; current
 * wraps its title, body and caption styles in a new TypeScale.
 */
package unnamed;

// The app's typography local. No theme provides one, so every screen reads the default set.
public final class TypographyLocals {
    private static AppTypography defaults;

    public static final LocalKey LOCAL = new LocalKey(TypographyLocals::defaults);
    /** The same styles as a TypeScale, for the screens that read them so. */
    public static final LocalKey current = new LocalKey(() -> {
        AppTypography set = defaults();
        return new TypeScale(set.titleStyle, set.bodyStyle, set.captionStyle);
    });

    /**
     * Synchronized, so even concurrent first reads build only one instance.
     */
    public static synchronized AppTypography defaults() {
        if (defaults == null) defaults = new AppTypography();
        return defaults;
    }
}
