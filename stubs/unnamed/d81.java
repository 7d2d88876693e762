// Stands in for Compose's LazyListIntervalContent: it holds the interval list.
package unnamed;

public final class d81 {
    public final q9 a;

    public d81(q9 intervalList) {
        a = intervalList;
    }
}
