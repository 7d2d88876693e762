// Stands in for Compose's Offset of a selection handle, packed in a long.
package unnamed;

public final class CursorHandle {
    public final long value;

    public CursorHandle(long value) {
        this.value = value;
    }
}
