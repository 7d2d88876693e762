package unnamed;

// Stand-in for Compose's Column measure policy under another name.
public final class ColumnPolicy extends ColumnMeasurePolicy {
    public ColumnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        super(arrangement, alignment);
    }
}
