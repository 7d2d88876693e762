// Stands in for Compose's SelectionAdjustment under another name.
package unnamed;

public interface Adjustment extends RangeCallback {
}
