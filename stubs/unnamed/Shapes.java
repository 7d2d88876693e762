package unnamed;

// Stand-in for Compose's RoundedCornerShape(dp).
public final class Shapes {
    public static RoundedShape roundedCorner(float radius) {
        return RoundedShapes.rounded(radius);
    }
}
