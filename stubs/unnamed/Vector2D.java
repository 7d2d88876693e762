// Stands in for Compose's AnimationVector2D.
package unnamed;

public final class Vector2D extends AnimationVector {
    public Vector2D() {
        super(2);
    }
}
