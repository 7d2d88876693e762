// Stands in for Compose's merged draw blocks (kind 0: a circle of the radius at the offset).
package unnamed;

public final class DrawLambda {
    public final float radius;
    public final CirclePath path;
    public final LongValueLambda offset;
    public final int kind;

    public DrawLambda(float radius, CirclePath path, LongValueLambda offset, int kind) {
        this.radius = radius;
        this.path = path;
        this.offset = offset;
        this.kind = kind;
    }
}
