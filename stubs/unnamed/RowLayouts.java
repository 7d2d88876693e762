package unnamed;

// Stand-in for Compose's rowMeasurePolicy.
public final class RowLayouts extends RowLayout {
}
