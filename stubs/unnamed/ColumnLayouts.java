package unnamed;

// Stand-in for Compose's columnMeasurePolicy.
public final class ColumnLayouts extends ColumnLayout {
}
