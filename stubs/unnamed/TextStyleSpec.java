package unnamed;

// Stand-in for Compose's TextStyle; see TextAppearance.
public final class TextStyleSpec extends TextAppearance {
    public TextStyleSpec(long color, float fontSize, FontWeightValue fontWeight, float lineHeight) {
        super(color, fontSize, fontWeight, lineHeight);
    }
}
