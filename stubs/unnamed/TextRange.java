// Stands in for Compose's TextRange (a text field's composition range).
package unnamed;

public final class TextRange {
    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }
}
