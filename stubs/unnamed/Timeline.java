// Stands in for Compose's LayoutDirection.
package unnamed;

public enum Timeline {
    Ltr, Rtl
}
