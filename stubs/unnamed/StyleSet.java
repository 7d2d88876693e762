package unnamed;

// Stand-in for material3's Shapes: the theme's corner shapes, from extra small to extra large.
public final class StyleSet {
    public final TextStyleValue displayStyle;
    public final TextStyleValue titleStyle;
    public final TextStyleValue subtitleStyle;
    public final TextStyleValue headingStyle;
    public final TextStyleValue bodyStyle;
    public final TextStyleValue codeStyle;
    public final TextStyleValue labelStyle;
    public final TextStyleValue captionStyle;

    public StyleSet() {
        displayStyle = rounded(28.0F);
        titleStyle = rounded(28.0F);
        subtitleStyle = rounded(4.0F);
        headingStyle = rounded(16.0F);
        bodyStyle = rounded(12.0F);
        codeStyle = rounded(0.0F);
        labelStyle = rounded(8.0F);
        captionStyle = rounded(32.0F);
    }

    private static TextStyleValue rounded(float size) {
        return new TextStyleValue(size, size, size, size);
    }
}
