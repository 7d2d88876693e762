// Stands in for Compose's TextGeometricTransform (scaleX, skewX) as SpanStyle.lineHeight holds it.
package unnamed;

public final class LineHeightStyle {
    public final float amount;
    public final float trim;

    public LineHeightStyle(float amount, float trim) {
        this.amount = amount;
        this.trim = trim;
    }
}
