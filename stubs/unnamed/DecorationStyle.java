// Stands in for Compose's FontStyle (0 normal, 1 italic) as SpanStyle.decoration holds it.
package unnamed;

public final class DecorationStyle {
    public final int value;

    public DecorationStyle(int value) {
        this.value = value;
    }
}
