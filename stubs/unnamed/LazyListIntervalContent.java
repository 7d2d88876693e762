// Stands in for Compose's LazyListIntervalContent: it holds the interval list.
package unnamed;

public final class LazyListIntervalContent {
    public final LazyIntervalData intervals;

    public LazyListIntervalContent(LazyIntervalData intervalList) {
        intervals = intervalList;
    }
}
