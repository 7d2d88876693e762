package unnamed;

// Stand-in for Compose's Density: dp to pixels.
public class Density {
    public final float density;
    public final float fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }
}
