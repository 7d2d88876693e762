// Stands in for Compose's TextRange (a text field's composition range).
package unnamed;

public final class bq2 {
    public final long packed;

    public bq2(long packed) {
        this.packed = packed;
    }
}
