// Stands in for Compose's IntervalList.Interval: a start index, a size and its content (which holds the key factory).
package unnamed;

public final class Interval {
    public final int startIndex;
    public final int b;
    public final Content value;

    public Interval(int start, int size, Content content) {
        startIndex = start;
        this.b = size;
        value = content;
    }

    public static final class Content {
        public final Object b;

        public Content(Object key) {
            this.b = key;
        }
    }
}
