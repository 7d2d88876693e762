package unnamed;

// Stand-in for Compose's Color constants; see ColorValue.
public final class ColorValues extends ColorValue {
    private ColorValues() {
        super(UNSPECIFIED);
    }
}
