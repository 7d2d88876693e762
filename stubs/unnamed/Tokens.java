// Stand-in holder of material3 tokens and one foundation helper: the filled card's container and disabled container colours, the disabled container opacity, a default text size and line height, and the lazy list's semantics modifier.
package unnamed;

public final class Tokens {
    public static final ColorRole FilledCardContainerColor = ColorRole.SurfaceContainerHighest;
    public static final ColorRole FilledCardDisabledContainerColor = ColorRole.SurfaceVariant;
    public static final float FilledCardDisabledContainerOpacity = 0.38F;
    public static final float BodyLargeFontSize = 16.0F;
    public static final float BodyLargeLineHeight = 24.0F;

    /** The list's semantics (scroll actions, item count); the stand-in keeps no semantics, so the modifier is unchanged. */
    public static Modifier lazyLayoutSemantics(Modifier modifier, StateWrapper items, ItemSemantics semantics, Orientation orientation, boolean scrollEnabled) {
        return modifier;
    }
}
