// Stands in for Compose's SpanStyle with the fields the clipboard encoder reads (each field's type says what it holds).
package unnamed;

public final class SpanStyle {
    public final Brush brush;
    public final long baseline;
    public final ShadowHolder shadow;
    public final DecorationStyle decoration;
    public final FontStyleValue fontStyle;
    public final String fontFamily;
    public final long letterSpacing;
    public final TextIndent textIndent;
    public final LineHeightStyle lineHeight;
    public final long background;
    public final LocaleHolder locale;
    public final TextGeometry geometry;

    public SpanStyle(Brush brush, long baseline, ShadowHolder shadow, DecorationStyle decoration, FontStyleValue fontStyle,
            String fontFamily, long letterSpacing, TextIndent textIndent, LineHeightStyle lineHeight, long background,
            LocaleHolder locale, TextGeometry geometry) {
        this.brush = brush;
        this.baseline = baseline;
        this.shadow = shadow;
        this.decoration = decoration;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textIndent = textIndent;
        this.lineHeight = lineHeight;
        this.background = background;
        this.locale = locale;
        this.geometry = geometry;
    }
}
