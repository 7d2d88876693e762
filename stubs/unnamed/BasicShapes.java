package unnamed;

// Stand-in for Compose's RectangleShape.
public final class BasicShapes {
    public static final RoundedShape RECTANGLE = new RoundedShape(0.0F, 0);
}
