// Stands in for Compose's IntervalList.Interval: a start index, a size and its content (which holds the key factory).
package unnamed;

public final class h21 {
    public final int a;
    public final int b;
    public final Content c;

    public h21(int start, int size, Content content) {
        a = start;
        this.b = size;
        c = content;
    }

    public static final class Content {
        public final Object b;

        public Content(Object key) {
            this.b = key;
        }
    }
}
