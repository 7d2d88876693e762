package unnamed;

// Stand-in for Compose's SolidColor brush under the name ComposeUtil uses: one colour.
public final class SolidColor {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
