// Stands in for the anchor whose position a position holder moves to.
package unnamed;

public final class ListAnchor {
}
