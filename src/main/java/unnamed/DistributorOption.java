/*
 * Holds one distributor choice as an immutable package name, set at construction.
 */
package unnamed;

/** A UnifiedPush distributor app the user may choose: its package name. */
public final class DistributorOption {
    public final String packageName;

    public DistributorOption(String packageName) {
        this.packageName = packageName;
    }
}
