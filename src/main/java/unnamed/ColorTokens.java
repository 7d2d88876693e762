/*
 * Maps a color scheme's roles to color values. resolveColor finds the content color paired with a
 * given background color. colorOf reads one slot of a ThemeColors, chosen by the role enum's
 * ordinal. createColorScheme builds a full ThemeColors from a few caller colors plus
 * DefaultColorTokens. The composer-based methods first get the current ThemeColors by consuming
 * fastSpec from the composer. rememberColor then falls back to LocalColor.provider when the scheme
 * lookup gives its sentinel result.
 */
package unnamed;

public abstract class ColorTokens {
    /**
     * fastSpec is also the key consumed from the composer to get the current ThemeColors, in both
     * rememberColor and colorOfComposable.
     */
    public static final EasingSpec fastSpec = new EasingSpec(new SpecFactory(9));
    public static final EasingSpec slowSpec = new EasingSpec(new SpecFactory(10));
    public static final LocalKey LOCAL_COLORS = ThemeColors.LOCAL_COLORS;

    /**
     * Compares color with the scheme's slots in a fixed order and returns the content color paired
     * with the first equal slot. When two slots hold the same value, the earlier check wins: if
     * primary equals primaryFixed, onPrimary is returned, not onPrimaryFixed. Slots that are never
     * checked here, such as outline, scrim, inversePrimary and surfaceTint, fall through to
     * ColorValue.unspecified.
     */
    public static final long resolveColor(ThemeColors cs, long color) {
        if (ColorValue.equal(color, cs.primary)) {
            return cs.onPrimary;
        }
        if (ColorValue.equal(color, cs.secondary)) {
            return cs.onSecondary;
        }
        if (ColorValue.equal(color, cs.tertiary)) {
            return cs.onTertiary;
        }
        if (ColorValue.equal(color, cs.background)) {
            return cs.onBackground;
        }
        if (ColorValue.equal(color, cs.error)) {
            return cs.onError;
        }
        if (ColorValue.equal(color, cs.primaryContainer)) {
            return cs.onPrimaryContainer;
        }
        if (ColorValue.equal(color, cs.secondaryContainer)) {
            return cs.onSecondaryContainer;
        }
        if (ColorValue.equal(color, cs.tertiaryContainer)) {
            return cs.onTertiaryContainer;
        }
        if (ColorValue.equal(color, cs.errorContainer)) {
            return cs.onErrorContainer;
        }
        if (ColorValue.equal(color, cs.inverseSurface)) {
            return cs.inverseOnSurface;
        }
        if (ColorValue.equal(color, cs.surface)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceVariant)) {
            return cs.onSurfaceVariant;
        }
        // Every surface brightness and container level shares onSurface as its content color, so
        // these checks differ only in which slot value they match.
        if (ColorValue.equal(color, cs.surfaceBright)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceContainer)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceContainerHigh)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceContainerHighest)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceContainerLow)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceContainerLowest)) {
            return cs.onSurface;
        }
        if (ColorValue.equal(color, cs.surfaceDim)) {
            return cs.onSurface;
        }
        // Each Fixed and FixedDim pair maps to the same onXFixed color; none of the FixedVariant
        // content colors can be returned by this method.
        if (ColorValue.equal(color, cs.primaryFixed)) {
            return cs.onPrimaryFixed;
        }
        if (ColorValue.equal(color, cs.primaryFixedDim)) {
            return cs.onPrimaryFixed;
        }
        if (ColorValue.equal(color, cs.secondaryFixed)) {
            return cs.onSecondaryFixed;
        }
        if (ColorValue.equal(color, cs.secondaryFixedDim)) {
            return cs.onSecondaryFixed;
        }
        if (ColorValue.equal(color, cs.tertiaryFixed)) {
            return cs.onTertiaryFixed;
        }
        if (ColorValue.equal(color, cs.tertiaryFixedDim)) {
            return cs.onTertiaryFixed;
        }
        // Reached when color equals none of the checked slots, including the case of a color taken
        // from outside the scheme.
        return ColorValue.unspecified;
    }

    /**
     * Wraps the lookup in a replaceable composer group. startReplaceGroup and endGroup must stay
     * paired on every path, or the composer's group nesting goes out of balance. That is why the
     * result is held in a local and returned only after endGroup.
     */
    public static final long rememberColor(long color, Composer composer) {
        composer.startReplaceGroup(89374938);
        long resolveColor = resolveColor((ThemeColors) composer.consume(fastSpec), color);
        // When the scheme lookup yields the raw value 16L, the value held by LocalColor.provider
        // is read from the composer and returned instead.
        if (resolveColor == 16L) {
            resolveColor = ((ColorValue) composer.consume(LocalColor.provider)).value;
        }
        composer.endGroup(false);
        return resolveColor;
    }

    /**
     * Picks the slot by role.ordinal(), so every case number depends on ColorRole's declaration
     * order. Inserting or reordering constants there shifts the mappings silently: today ordinal
     * 25 returns primary and 34 returns surface. The cases run alphabetically by slot name, from 0
     * background to 47 tertiaryFixedDim.
     */
    public static final long colorOf(ThemeColors cs, ColorRole role) {
        switch (role.ordinal()) {
            case 0:
                return cs.background;
            case 1:
                return cs.error;
            case 2:
                return cs.errorContainer;
            case 3:
                return cs.inverseOnSurface;
            case 4:
                return cs.inversePrimary;
            case 5:
                return cs.inverseSurface;
            case 6:
                return cs.onBackground;
            case 7:
                return cs.onError;
            case 8:
                return cs.onErrorContainer;
            case 9:
                return cs.onPrimary;
            case 10:
                return cs.onPrimaryContainer;
            case 11:
                return cs.onPrimaryFixed;
            case 12:
                return cs.onPrimaryFixedVariant;
            case 13:
                return cs.onSecondary;
            case 14:
                return cs.onSecondaryContainer;
            case 15:
                return cs.onSecondaryFixed;
            case 16:
                return cs.onSecondaryFixedVariant;
            case 17:
                return cs.onSurface;
            case 18:
                return cs.onSurfaceVariant;
            case 19:
                return cs.onTertiary;
            case 20:
                return cs.onTertiaryContainer;
            case 21:
                return cs.onTertiaryFixed;
            case 22:
                return cs.onTertiaryFixedVariant;
            case 23:
                return cs.outline;
            case 24:
                return cs.outlineVariant;
            case 25:
                return cs.primary;
            case 26:
                return cs.primaryContainer;
            case 27:
                return cs.primaryFixed;
            case 28:
                return cs.primaryFixedDim;
            case 29:
                return cs.scrim;
            case 30:
                return cs.secondary;
            case 31:
                return cs.secondaryContainer;
            case 32:
                return cs.secondaryFixed;
            case 33:
                return cs.secondaryFixedDim;
            case 34:
                return cs.surface;
            case 35:
                return cs.surfaceBright;
            case 36:
                return cs.surfaceContainer;
            case 37:
                return cs.surfaceContainerHigh;
            case 38:
                return cs.surfaceContainerHighest;
            case 39:
                return cs.surfaceContainerLow;
            case 40:
                return cs.surfaceContainerLowest;
            case 41:
                return cs.surfaceDim;
            case 42:
                return cs.surfaceTint;
            case 43:
                return cs.surfaceVariant;
            case 44:
                return cs.tertiary;
            case 45:
                return cs.tertiaryContainer;
            case 46:
                return cs.tertiaryFixed;
            case 47:
                return cs.tertiaryFixedDim;
            // Any ordinal past 47 reaches Errors.unreachable(); 0L is returned only if that call
            // returns normally.
            default:
                Errors.unreachable();
                return 0L;
        }
    }

    /**
     * Same as colorOf, but takes the scheme from the composer via fastSpec, so the result follows
     * whichever ThemeColors is provided at this point in the composition.
     */
    public static final long colorOfComposable(ColorRole role, Composer composer) {
        return colorOf((ThemeColors) composer.consume(fastSpec), role);
    }

    /**
     * Builds a full scheme in which only six slots can come from the caller. Every other slot
     * comes from DefaultColorTokens whatever the mask says, including onTertiary and all
     * container, surface, outline and fixed colors.
     */
    public static ThemeColors createColorScheme(long primary, long onPrimary, long secondary, long onSecondary,
                                                long tertiary, long error, int defaultsMask) {
        // Each set bit of defaultsMask replaces that argument with its default token
        if ((defaultsMask & 1) != 0) {
            primary = DefaultColorTokens.primary;
        }
        // The mask bits used are 0x1 primary, 0x2 onPrimary, 0x20 secondary, 0x40 onSecondary,
        // 0x200 tertiary and 0x400000 error; other bits have no effect. For example, mask 0x402 is
        // 0x400 plus 0x2, so only onPrimary is defaulted, while 0x400002 defaults both onPrimary
        // and error.
        long onPrimaryColor = (defaultsMask & 2) != 0 ? DefaultColorTokens.onPrimary : onPrimary;
        long secondaryColor = (defaultsMask & 0x20) != 0 ? DefaultColorTokens.secondary : secondary;
        long onSecondaryColor = (defaultsMask & 0x40) != 0 ? DefaultColorTokens.onSecondary : onSecondary;
        long tertiaryColor = (defaultsMask & 0x200) != 0 ? DefaultColorTokens.tertiary : tertiary;
        long errorColor = (defaultsMask & 0x400000) != 0 ? DefaultColorTokens.error : error;
        // primary is reassigned before this call, so a defaulted primary also reaches the second
        // primary argument, the slot after onSurfaceVariant. A caller-supplied primary likewise
        // fills both slots.
        return new ThemeColors(primary, onPrimaryColor, DefaultColorTokens.primaryContainer,
                DefaultColorTokens.onPrimaryContainer, DefaultColorTokens.inversePrimary, secondaryColor,
                onSecondaryColor, DefaultColorTokens.secondaryContainer, DefaultColorTokens.onSecondaryContainer,
                tertiaryColor, DefaultColorTokens.onTertiary, DefaultColorTokens.tertiaryContainer,
                DefaultColorTokens.onTertiaryContainer, DefaultColorTokens.background,
                DefaultColorTokens.onBackground, DefaultColorTokens.surface, DefaultColorTokens.onSurface,
                DefaultColorTokens.surfaceVariant, DefaultColorTokens.onSurfaceVariant, primary,
                DefaultColorTokens.inverseSurface, DefaultColorTokens.inverseOnSurface, errorColor,
                DefaultColorTokens.onError, DefaultColorTokens.errorContainer, DefaultColorTokens.onErrorContainer,
                DefaultColorTokens.outline, DefaultColorTokens.outlineVariant, DefaultColorTokens.scrim,
                DefaultColorTokens.surfaceBright, DefaultColorTokens.surfaceDim, DefaultColorTokens.surfaceContainer,
                DefaultColorTokens.surfaceContainerHigh, DefaultColorTokens.surfaceContainerHighest,
                DefaultColorTokens.surfaceContainerLow, DefaultColorTokens.surfaceContainerLowest,
                DefaultColorTokens.primaryFixed, DefaultColorTokens.primaryFixedDim,
                DefaultColorTokens.onPrimaryFixed, DefaultColorTokens.onPrimaryFixedVariant,
                DefaultColorTokens.secondaryFixed, DefaultColorTokens.secondaryFixedDim,
                DefaultColorTokens.onSecondaryFixed, DefaultColorTokens.onSecondaryFixedVariant,
                DefaultColorTokens.tertiaryFixed, DefaultColorTokens.tertiaryFixedDim,
                DefaultColorTokens.onTertiaryFixed, DefaultColorTokens.onTertiaryFixedVariant);
    }
}
