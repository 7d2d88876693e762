// Stands in for Compose's BaselineShift (a multiplier) as SpanStyle.textIndent holds it.
package unnamed;

public final class TextIndent {
    public final float value;

    public TextIndent(float value) {
        this.value = value;
    }
}
