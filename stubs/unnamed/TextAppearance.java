package unnamed;

// Stand-in for Compose's TextStyle: the values a text is shown with. Nothing is drawn, so they are only kept.
public class TextAppearance {
    public final long color;
    public final float fontSize;
    public final FontWeightValue fontWeight;
    public final float lineHeight;

    public TextAppearance(long color, float fontSize, FontWeightValue fontWeight, float lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
    }
}
