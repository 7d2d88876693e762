package unnamed;

// Stand-in for Compose's Dp as an animated value.
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}
