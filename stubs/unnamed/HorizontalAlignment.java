package unnamed;

// Stand-in for Compose's Alignment.Horizontal: a bias from -1 (start) to 1 (end).
public final class HorizontalAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }
}
