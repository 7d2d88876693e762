// Stands in for Compose's SpanStyle: the style values of a text range, kept as given.
package unnamed;

public final class mh2 {
    public final long color;
    public final long fontSize;
    public final wq0 fontWeight;
    public final uq0 fontStyle;
    public final vq0 fontSynthesis;
    public final Object fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final um baselineShift;
    public final ep2 textGeometricTransform;
    public final Object localeList;
    public final long background;
    public final pn2 textDecoration;
    public final oe2 shadow;

    /** The last argument is the compiler's mask of defaulted parameters; the values are used as given. */
    public mh2(long color, long fontSize, wq0 fontWeight, uq0 fontStyle, vq0 fontSynthesis, Object fontFamily,
            String fontFeatureSettings, long letterSpacing, um baselineShift, ep2 textGeometricTransform, Object localeList,
            long background, pn2 textDecoration, oe2 shadow, int defaults) {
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
