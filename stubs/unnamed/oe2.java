// Stands in for Compose's Shadow, with its companion.
package unnamed;

public final class oe2 {
    public static final Object d = new Object();
    public final long color;
    public final long offset;
    public final float blurRadius;

    public oe2(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
