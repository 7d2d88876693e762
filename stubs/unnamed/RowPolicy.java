package unnamed;

// Stand-in for Compose's Row measure policy under another name.
public final class RowPolicy extends RowMeasurePolicy {
    public RowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        super(arrangement, alignment);
    }
}
