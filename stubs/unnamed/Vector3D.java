// Stands in for Compose's AnimationVector3D.
package unnamed;

public final class Vector3D extends AnimationVector {
    public Vector3D() {
        super(3);
    }
}
