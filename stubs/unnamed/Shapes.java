package unnamed;

// Stand-in for Compose's RoundedCornerShape(dp) under another name.
public final class Shapes {
    public static RoundedShape roundedCorner(float radius) {
        return RoundedShapes.rounded(radius);
    }
}
