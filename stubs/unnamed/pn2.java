// Stands in for Compose's TextDecoration: a mask, 1 underline, 2 line-through; with None, Underline and LineThrough.
package unnamed;

public final class pn2 {
    public static final pn2 b = new pn2(0);
    public static final pn2 c = new pn2(1);
    public static final pn2 d = new pn2(2);
    public final int mask;

    public pn2(int mask) {
        this.mask = mask;
    }
}
