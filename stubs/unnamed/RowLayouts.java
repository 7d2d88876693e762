package unnamed;

// Stand-in for Compose's rowMeasurePolicy under another name.
public final class RowLayouts extends RowLayout {
}
