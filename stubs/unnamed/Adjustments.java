// Stands in for Compose's SelectionAdjustment companion.
package unnamed;

public final class Adjustments {
    /** The adjustment that leaves a selection as it is. */
    public static final Adjustment defaultAdjustment = new Adjustment() {
    };
}
