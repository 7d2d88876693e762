// Stands in for Compose's IntervalList binary search.
package unnamed;

public final class IntervalListSearch {
    private IntervalListSearch() {
    }

    /** The position in intervals (a vector of intervals ordered by start) of the interval holding index. */
    public static int binarySearch(int index, MutableVector intervals) {
        int low = 0;
        int high = intervals.size - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (((Interval) intervals.content[middle]).startIndex <= index) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }
}
