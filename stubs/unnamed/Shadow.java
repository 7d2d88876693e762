// Stands in for Compose's Shadow, with its companion.
package unnamed;

public final class Shadow {
    public static final Object Companion = new Object();
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
