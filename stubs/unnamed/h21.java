// Stands in for Compose's IntervalList.Interval under its shortened name: a start index, b size, c its content (whose b is the key factory).
package unnamed;

public final class h21 {
    public final int a;
    public final int b;
    public final Content c;

    public h21(int start, int size, Content content) {
        this.a = start;
        this.b = size;
        this.c = content;
    }

    public static final class Content {
        public final Object b;

        public Content(Object key) {
            this.b = key;
        }
    }
}
