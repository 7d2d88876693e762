package unnamed;

// Stand-in for Compose's padding modifiers and the rectangle shape.
public final class LayoutModifiers extends PaddingModifiers {
    public static final RoundedShape RECT = BasicShapes.RECTANGLE;

    /**
     * mask is ignored; Compose zeroes each axis its bit marks.
     */
    public static UiModifier paddingAxis(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    public static UiModifier paddingAll(Modifier modifier, float all) {
        return paddingSymmetric(modifier, all, all);
    }

    public static UiModifier paddingPair(Modifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }
}
