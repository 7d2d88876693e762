package unnamed;

// Stand-in for Compose's Row measure policy.
public final class RowPolicy extends RowMeasurePolicy {
    public RowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        super(arrangement, alignment);
    }
}
