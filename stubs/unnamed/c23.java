// Stands in for Compose's IntervalList binary search.
package unnamed;

public final class c23 {
    private c23() {
    }

    /** The position in intervals (a vector of intervals ordered by start) of the interval holding index. */
    public static int r(int index, fk1 intervals) {
        int low = 0;
        int high = intervals.c - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (((h21) intervals.a[middle]).a <= index) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }
}
