// Stands in for Compose's IntSize value class: width and height packed in a long.
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }
}
