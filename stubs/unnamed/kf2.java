// Stands in for Material3's SheetValue under its shortened name.
package unnamed;

public enum kf2 {
    Hidden,
    Expanded,
    PartiallyExpanded
}
