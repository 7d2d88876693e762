// Stands in for Compose's ParagraphStyle (0 or null means unset).
package unnamed;

public final class ParagraphStyleSpec {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final IndentSpec textIndent;
    public final PlatformStyleSpec platformStyle;
    public final LineHeightSpec lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec textMotion;

    public ParagraphStyleSpec(int textAlign, int textDirection, long lineHeight, IndentSpec textIndent,
            PlatformStyleSpec platformStyle, LineHeightSpec lineHeightStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }

    /** This style with every field the other one sets taken from it. */
    public ParagraphStyleSpec merge(ParagraphStyleSpec other) {
        if (other == null) {
            return this;
        }
        // The other style's platform style replaces this one outright, whereas Compose merges the
        // two.
        return new ParagraphStyleSpec(other.textAlign != 0 ? other.textAlign : textAlign,
                other.textDirection != 0 ? other.textDirection : textDirection,
                other.lineHeight != 0 ? other.lineHeight : lineHeight,
                other.textIndent != null ? other.textIndent : textIndent,
                other.platformStyle != null ? other.platformStyle : platformStyle,
                other.lineHeightStyle != null ? other.lineHeightStyle : lineHeightStyle,
                other.lineBreak != 0 ? other.lineBreak : lineBreak,
                other.hyphens != 0 ? other.hyphens : hyphens,
                other.textMotion != null ? other.textMotion : textMotion);
    }
}
