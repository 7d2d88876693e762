package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;

// Stand-in for material3's ColorScheme (the 48 roles), with the app's own colours beside them and
// appcompat ThemeUtils' attribute lookups. ColorScheme extends it and ColorSet extends ColorScheme,
// so the one scheme in the colour local can be read as any of them.
public class ThemeColors {
    /** The app's accent colour. */
    public static final long ACCENT = Palette.accent;
    /** The colour local: the scheme every screen reads; no theme provides one, so it holds the defaults. */
    public static final LocalKey LOCAL_COLORS = new LocalKey(ThemeColors::defaults);
    private static ColorSet defaults;

    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long inversePrimary;
    public final long secondary;
    public final long onSecondary;
    public final long secondaryContainer;
    public final long onSecondaryContainer;
    public final long tertiary;
    public final long onTertiary;
    public final long tertiaryContainer;
    public final long onTertiaryContainer;
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long surfaceTint;
    public final long inverseSurface;
    public final long inverseOnSurface;
    public final long error;
    public final long onError;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long outline;
    public final long outlineVariant;
    public final long scrim;
    public final long surfaceBright;
    public final long surfaceDim;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;
    public final long surfaceContainerLow;
    public final long surfaceContainerLowest;
    public final long primaryFixed;
    public final long primaryFixedDim;
    public final long onPrimaryFixed;
    public final long onPrimaryFixedVariant;
    public final long secondaryFixed;
    public final long secondaryFixedDim;
    public final long onSecondaryFixed;
    public final long onSecondaryFixedVariant;
    public final long tertiaryFixed;
    public final long tertiaryFixedDim;
    public final long onTertiaryFixed;
    public final long onTertiaryFixedVariant;

    /** The app's own colours. */
    public long secondaryText = ColorValue.of(0xFF6B7280);
    public long inactive = ColorValue.of(0xFFD1D5DB);
    public long textPrimary = DefaultColorTokens.onSurface;
    public long textSecondary = ColorValue.of(0xFF6B7280);
    public long text = DefaultColorTokens.onSurface;
    public long mutedText = ColorValue.of(0xFF6B7280);
    public long cardBackground = DefaultColorTokens.surfaceContainer;
    public long accent = Palette.accent;
    /** Card colours built from this scheme once and kept. */
    public ResolvedColors Z;

    public ThemeColors(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary, long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint, long inverseSurface, long inverseOnSurface, long error, long onError, long errorContainer, long onErrorContainer, long outline, long outlineVariant, long scrim, long surfaceBright, long surfaceDim, long surfaceContainer, long surfaceContainerHigh, long surfaceContainerHighest, long surfaceContainerLow, long surfaceContainerLowest, long primaryFixed, long primaryFixedDim, long onPrimaryFixed, long onPrimaryFixedVariant, long secondaryFixed, long secondaryFixedDim, long onSecondaryFixed, long onSecondaryFixedVariant, long tertiaryFixed, long tertiaryFixedDim, long onTertiaryFixed, long onTertiaryFixedVariant) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.inversePrimary = inversePrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.surfaceTint = surfaceTint;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.scrim = scrim;
        this.surfaceBright = surfaceBright;
        this.surfaceDim = surfaceDim;
        this.surfaceContainer = surfaceContainer;
        this.surfaceContainerHigh = surfaceContainerHigh;
        this.surfaceContainerHighest = surfaceContainerHighest;
        this.surfaceContainerLow = surfaceContainerLow;
        this.surfaceContainerLowest = surfaceContainerLowest;
        this.primaryFixed = primaryFixed;
        this.primaryFixedDim = primaryFixedDim;
        this.onPrimaryFixed = onPrimaryFixed;
        this.onPrimaryFixedVariant = onPrimaryFixedVariant;
        this.secondaryFixed = secondaryFixed;
        this.secondaryFixedDim = secondaryFixedDim;
        this.onSecondaryFixed = onSecondaryFixed;
        this.onSecondaryFixedVariant = onSecondaryFixedVariant;
        this.tertiaryFixed = tertiaryFixed;
        this.tertiaryFixedDim = tertiaryFixedDim;
        this.onTertiaryFixed = onTertiaryFixed;
        this.onTertiaryFixedVariant = onTertiaryFixedVariant;
    }

    /** The baseline scheme. */
    public ThemeColors() {
        this(DefaultColorTokens.primary, DefaultColorTokens.onPrimary, DefaultColorTokens.primaryContainer, DefaultColorTokens.onPrimaryContainer, DefaultColorTokens.inversePrimary, DefaultColorTokens.secondary, DefaultColorTokens.onSecondary, DefaultColorTokens.secondaryContainer, DefaultColorTokens.onSecondaryContainer, DefaultColorTokens.tertiary, DefaultColorTokens.onTertiary, DefaultColorTokens.tertiaryContainer, DefaultColorTokens.onTertiaryContainer, DefaultColorTokens.background, DefaultColorTokens.onBackground, DefaultColorTokens.surface, DefaultColorTokens.onSurface, DefaultColorTokens.surfaceVariant, DefaultColorTokens.onSurfaceVariant, DefaultColorTokens.primary, DefaultColorTokens.inverseSurface, DefaultColorTokens.inverseOnSurface, DefaultColorTokens.error, DefaultColorTokens.onError, DefaultColorTokens.errorContainer, DefaultColorTokens.onErrorContainer, DefaultColorTokens.outline, DefaultColorTokens.outlineVariant, DefaultColorTokens.scrim, DefaultColorTokens.surfaceBright, DefaultColorTokens.surfaceDim, DefaultColorTokens.surfaceContainer, DefaultColorTokens.surfaceContainerHigh, DefaultColorTokens.surfaceContainerHighest, DefaultColorTokens.surfaceContainerLow, DefaultColorTokens.surfaceContainerLowest, DefaultColorTokens.primaryFixed, DefaultColorTokens.primaryFixedDim, DefaultColorTokens.onPrimaryFixed, DefaultColorTokens.onPrimaryFixedVariant, DefaultColorTokens.secondaryFixed, DefaultColorTokens.secondaryFixedDim, DefaultColorTokens.onSecondaryFixed, DefaultColorTokens.onSecondaryFixedVariant, DefaultColorTokens.tertiaryFixed, DefaultColorTokens.tertiaryFixedDim, DefaultColorTokens.onTertiaryFixed, DefaultColorTokens.onTertiaryFixedVariant);
    }

    /** The scheme the colour local gives when no theme provides one. */
    public static synchronized ColorSet defaults() {
        if (defaults == null) defaults = new ColorSet();
        return defaults;
    }

    /** The colour of a theme attribute of the context, or 0 when the theme has none. */
    public static int getThemeAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** The disabled colour of a theme attribute: its state list's disabled colour, else the colour at the theme's disabled alpha. */
    public static int getDisabledThemeAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attr});
        ColorStateList list;
        try {
            list = a.getColorStateList(0);
        } finally {
            a.recycle();
        }
        if (list != null && list.isStateful()) {
            return list.getColorForState(new int[]{-android.R.attr.state_enabled}, list.getDefaultColor());
        }
        int color = getThemeAttrColor(context, attr);
        TypedArray b = context.obtainStyledAttributes(null, new int[]{android.R.attr.disabledAlpha});
        float alpha;
        try {
            alpha = b.getFloat(0, 0.5f);
        } finally {
            b.recycle();
        }
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
