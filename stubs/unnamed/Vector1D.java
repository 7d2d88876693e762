// Stands in for Compose's AnimationVector1D.
package unnamed;

public final class Vector1D extends AnimationVector {
    public Vector1D(float value) {
        super(1);
        values[0] = value;
    }
}
