package unnamed;

// Stand-in for Compose's rowMeasurePolicy.
public class RowLayout {
    public static RowPolicy measurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        // Every call gives a new policy, while Compose remembers it.
        return new RowPolicy(arrangement, alignment);
    }

    public static RowPolicy rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
