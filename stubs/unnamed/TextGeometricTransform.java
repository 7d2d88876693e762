// Stands in for Compose's TextGeometricTransform.
package unnamed;

/**
 * Compose's class compares scaleX and skewX in equals; this stub adds no equals.
 */
public final class TextGeometricTransform {
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
