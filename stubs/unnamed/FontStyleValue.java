// Stands in for Compose's FontSynthesis as SpanStyle.fontStyle holds it.
package unnamed;

public final class FontStyleValue {
    public final int value;

    public FontStyleValue(int value) {
        this.value = value;
    }
}
