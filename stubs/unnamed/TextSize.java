package unnamed;

// Stand-in for a pair of default text sizes (font size and line height).
public final class TextSize {
    public final float fontSize;
    public final float lineHeight;

    public TextSize(float fontSize, float lineHeight) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
    }
}
