// Stands in for the bounds provider a bring-into-view request passes.
package unnamed;

public final class BoundsProvider {
}
