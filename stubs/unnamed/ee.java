// Stands in for Compose's AnnotatedString.Range: an item over [start, end).
package unnamed;

public final class ee {
    public final Object item;
    public final int start;
    public final int end;

    public ee(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }
}
