// Stands in for one list entry: an int, a middle value and an Integer.
package unnamed;

public final class m20 {
    public final int a;
    public final Object c;
    public final Integer b;

    public m20(int a, Object c, Integer b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
