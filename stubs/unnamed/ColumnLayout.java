package unnamed;

// Stand-in for Compose's columnMeasurePolicy.
public class ColumnLayout {
    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        // Makes a new policy on every call and ignores the composer. Compose reuses a shared
        // default policy or remembers one.
        return new ColumnPolicy(arrangement, alignment);
    }

    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
