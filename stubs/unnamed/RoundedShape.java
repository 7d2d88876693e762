package unnamed;

// Stand-in for Compose's RoundedCornerShape: corner radius in dp, or a percent of the size.
public final class RoundedShape implements ShapeValue {
    public final float radius;
    public final int percent;

    public RoundedShape(float radius, int percent) {
        this.radius = radius;
        this.percent = percent;
    }
}
