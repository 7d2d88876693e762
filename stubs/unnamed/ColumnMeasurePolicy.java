package unnamed;

// Stand-in for Compose's Column measure policy: it keeps its arrangement and alignment.
public class ColumnMeasurePolicy {
    public final VerticalArrangement arrangement;
    public final HorizontalAlignment alignment;

    public ColumnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        // Compares arrangement and alignment by identity. Compose's data class compares them with
        // equals.
        return other instanceof ColumnMeasurePolicy && ((ColumnMeasurePolicy) other).arrangement == arrangement
                && ((ColumnMeasurePolicy) other).alignment == alignment;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(arrangement) * 31 + System.identityHashCode(alignment);
    }
}
