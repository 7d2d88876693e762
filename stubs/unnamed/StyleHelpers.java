package unnamed;

// Stand-in for material3's FAB tokens (shape and label style keys) and the background modifier.
public final class StyleHelpers {
    public static final Object FAB_SHAPE = "fab.shape";
    public static final Object FAB_TEXT = "fab.label";

    public static UiModifier background(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}
