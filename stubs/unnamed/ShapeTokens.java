package unnamed;

// Stand-in for material3's shape-token lookup: the FAB's rounded corners.
public final class ShapeTokens {
    public static ShapeValue shape(Object token, Composer composer) {
        // Unlike material3, which looks the token up in the theme's shapes, this stub gives every
        // token the same rounding.
        return RoundedShapes.rounded(16.0F);
    }
}
