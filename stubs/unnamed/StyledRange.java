// Stands in for Compose's AnnotatedString.Range (see Range), with its copy.
package unnamed;

public final class StyledRange extends Range {
    public StyledRange(Object item, int start, int end) {
        super(item, start, end);
    }

    /** copy$default: bits 2, 4 and 8 of mask keep the range's start, end and tag; only the item is new here. */
    public static StyledRange copy(StyledRange range, Object item, int start, int mask) {
        // Mask bit 1 is ignored here, so the item is always the argument, unlike Kotlin's
        // copy$default, which then keeps the range's item.
        return new StyledRange(item, (mask & 2) != 0 ? range.start : start, range.end);
    }
}
