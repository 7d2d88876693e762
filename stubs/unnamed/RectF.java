package unnamed;

// Stand-in for Compose's Rect: its left, top, right and bottom edges.
public final class RectF {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public RectF(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
