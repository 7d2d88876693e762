package unnamed;

// Stand-in for Compose's columnMeasurePolicy under another name.
public final class ColumnPolicies extends ColumnLayout {
}
