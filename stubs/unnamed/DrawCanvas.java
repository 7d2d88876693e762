package unnamed;

// Stand-in for Compose's Canvas: only translation is kept.
public final class DrawCanvas {
    public float dx;
    public float dy;

    public void translate(float x, float y) {
        dx += x;
        dy += y;
    }
}
