package unnamed;

// Stand-in for Compose's zero CornerSize, as StyleResolver passes it to copy.
public final class StyleAttributes {
    public static final Float EMPHASIS = 0.0F;
}
