package unnamed;

// Stand-in for Compose's Rect with its fields as a (left), b (top), c (right), d (bottom).
public final class RectF {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public RectF(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
