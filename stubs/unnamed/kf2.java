// Stands in for Material3's SheetValue.
package unnamed;

public enum kf2 {
    Hidden,
    Expanded,
    PartiallyExpanded
}
