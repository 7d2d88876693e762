// Stands in for the placed flag of a layout node's pass, now and in the pass before.
package unnamed;

public final class PlacementFlags {
    public boolean flag;
    public boolean previousFlag;
}
