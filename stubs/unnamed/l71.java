// Stands in for Compose's LazyLayoutNearestRangeState: a State holding an IntRange (j11).
package unnamed;

public interface l71 extends ReadableState {
}
