// Stands in for a Compose Path holding one circle.
package unnamed;

public final class CirclePath {
    public final float radius;

    public CirclePath(float radius) {
        this.radius = radius;
    }
}
