// Stands in for Compose's SelectionAdjustment.
package unnamed;

public interface Adjustment extends RangeCallback {
}
