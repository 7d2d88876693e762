package unnamed;

// Stand-in for Compose's Row measure policy: it keeps its arrangement and alignment.
public class RowMeasurePolicy {
    public final HorizontalArrangement arrangement;
    public final VerticalAlignment alignment;

    public RowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        // Arrangement and alignment are compared by identity, while Compose compares them with
        // equals.
        return other instanceof RowMeasurePolicy && ((RowMeasurePolicy) other).arrangement == arrangement
                && ((RowMeasurePolicy) other).alignment == alignment;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(arrangement) * 31 + System.identityHashCode(alignment);
    }
}
