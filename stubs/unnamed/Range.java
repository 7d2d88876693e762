// Stands in for Compose's AnnotatedString.Range: an item (a style) over characters start to end.
package unnamed;

import java.util.Objects;

public class Range {
    public final Object item;
    public final int start;
    public final int end;

    public Range(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        // Compose's Range also compares its tag; this one has no tag.
        return other instanceof Range && Objects.equals(item, ((Range) other).item)
                && start == ((Range) other).start && end == ((Range) other).end;
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(item) * 31 + start) * 31 + end;
    }
}
