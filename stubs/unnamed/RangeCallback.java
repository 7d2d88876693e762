// Stands in for Compose's SelectionAdjustment.
package unnamed;

public interface RangeCallback {
}
