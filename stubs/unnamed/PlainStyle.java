package unnamed;

// Stand-in for Compose's CircleShape as StyleResolver returns it: fully rounded corners.
public final class PlainStyle {
    public static final StyleValue INSTANCE = new TextStyleValue(50.0F, 50.0F, 50.0F, 50.0F);
}
