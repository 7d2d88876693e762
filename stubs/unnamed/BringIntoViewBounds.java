// Stands in for the bring-into-view bounds holder.
package unnamed;

public final class BringIntoViewBounds {
}
