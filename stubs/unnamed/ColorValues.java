package unnamed;

// Stand-in for Compose's Color constants under the name the chat code uses; see ColorValue.
public final class ColorValues extends ColorValue {
    private ColorValues() {
        super(UNSPECIFIED);
    }
}
