/*
 * Works as an alias: reading LOCAL resolves to whatever ThemeColors.LOCAL_COLORS provides, because
 * both fields hold the same key object.
 */
package unnamed;

// The app's colour local under the name the onboarding screens use: the one scheme local (ThemeColors.LOCAL_COLORS).
public final class ColorLocals {
    public static final CompositionLocalKey LOCAL = ThemeColors.LOCAL_COLORS;
}
