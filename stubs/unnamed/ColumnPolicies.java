package unnamed;

// Stand-in for Compose's columnMeasurePolicy.
public final class ColumnPolicies extends ColumnLayout {
}
