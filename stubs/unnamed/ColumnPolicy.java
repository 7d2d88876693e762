package unnamed;

// Stand-in for Compose's Column measure policy.
public final class ColumnPolicy extends ColumnMeasurePolicy {
    public ColumnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        super(arrangement, alignment);
    }
}
