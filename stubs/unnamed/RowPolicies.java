package unnamed;

// Stand-in for Compose's rowMeasurePolicy under another name.
public final class RowPolicies extends RowLayout {
}
