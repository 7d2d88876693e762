package unnamed;

// Stand-in for Compose's RectangleShape as StyleResolver returns it.
public final class StyleDefaults {
    public static final StyleValue DEFAULT = new TextStyleValue(0.0F, 0.0F, 0.0F, 0.0F);
}
