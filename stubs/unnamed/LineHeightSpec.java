// Stands in for Compose's LineHeightStyle; only passed along.
package unnamed;

public final class LineHeightSpec {
}
