package unnamed;

// Stand-in for Compose's RoundedCornerShape(dp).
public final class RoundedShapes {
    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius, -1);
    }
}
