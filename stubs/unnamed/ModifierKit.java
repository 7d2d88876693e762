package unnamed;

// Stand-in for Compose's padding, divider and scope modifiers.
public final class ModifierKit extends PaddingModifiers {
    public static final RoundedShape backgroundShape = BasicShapes.RECTANGLE;

    public static UiModifier padding(Modifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    public static UiModifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return padding(modifier, start, top, end, bottom, mask);
    }

    /** The modifier as used inside a column scope; the scope adds nothing here. */
    public static UiModifier scoped(Modifier modifier, ColumnContext scope) {
        return modifier.then(EmptyModifier.INSTANCE);
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // Thickness and colour are ignored here; material3's divider draws a line with them.
        NodeHelpers.leaf(composer, "divider", modifier);
    }
}
