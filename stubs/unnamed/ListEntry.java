// Stands in for one list entry: an int, a middle value and an Integer.
package unnamed;

public final class ListEntry {
    public final int a;
    public final Object c;
    public final Integer b;

    public ListEntry(int a, Object c, Integer b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
