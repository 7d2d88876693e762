// Stands in for Compose's circle path builder.
package unnamed;

public final class ShapeFactory {
    public static CirclePath createCircle(DrawCacheScope scope, float radius) {
        return new CirclePath(radius);
    }
}
