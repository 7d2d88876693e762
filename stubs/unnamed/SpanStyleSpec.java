// Stands in for Compose's SpanStyle: the style values of a text range, kept as given.
package unnamed;

public final class SpanStyleSpec {
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShift baselineShift;
    public final TextGeometricTransform textGeometricTransform;
    public final Object localeList;
    public final long background;
    public final TextDecoration textDecoration;
    public final Shadow shadow;

    /** The last argument is the compiler's mask of defaulted parameters; the values are used as given. */
    public SpanStyleSpec(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, Object localeList,
            long background, TextDecoration textDecoration, Shadow shadow, int defaults) {
        // Bits set in defaults are ignored here, whereas Kotlin's synthetic defaults constructor
        // replaces each flagged parameter with its declared default value.
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }
}
