package unnamed;

// Stand-in for Compose's Color.Black as the default icon fill.
public final class BaseColors {
    public static final long defaultFill = ColorValue.BLACK;
}
