package unnamed;

// Stand-in for Compose's size modifiers.
public final class SizeModifiers extends Sizes {
    public static final FillModifier FILL_MAX_WIDTH = fillMaxWidth;
    public static final FillModifier FILL_MAX_SIZE = fillMaxSize;

    /** widthIn with only a minimum given; a set mask bit leaves the minimum unset. */
    public static UiModifier widthIn(Modifier modifier, float min, int mask) {
        return modifier.then(new Element((mask & 1) != 0 ? Float.NaN : min, Float.NaN, Float.NaN, Float.NaN));
    }

    public static UiModifier heightIn(Modifier modifier, float min, float max, int mask) {
        return modifier.then(new Element(Float.NaN, (mask & 1) != 0 ? Float.NaN : min, Float.NaN, (mask & 2) != 0 ? Float.NaN : max));
    }
}
