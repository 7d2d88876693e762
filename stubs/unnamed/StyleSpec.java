// Stands in for Compose's TextStyle as its span style and paragraph style.
package unnamed;

public final class StyleSpec {
    public final SpanStyle spanStyle;
    public final ParagraphStyleSpec paragraphStyle;

    public StyleSpec(SpanStyle spanStyle, ParagraphStyleSpec paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }
}
