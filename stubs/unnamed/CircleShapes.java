package unnamed;

// Stand-in for Compose's CircleShape.
public final class CircleShapes {
    public static final RoundedShape CIRCLE = new RoundedShape(0.0F, 50);
}
