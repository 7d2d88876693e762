// Stands in for Compose's TextGeometricTransform.
package unnamed;

public final class ep2 {
    public final float scaleX;
    public final float skewX;

    public ep2(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
