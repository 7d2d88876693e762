// Stands in for Compose's Shadow (colour, packed offset, blur radius) as SpanStyle.geometry holds it.
package unnamed;

public final class TextGeometry {
    public final long color;
    public final long scale;
    public final float offset;

    public TextGeometry(long color, long scale, float offset) {
        this.color = color;
        this.scale = scale;
        this.offset = offset;
    }
}
