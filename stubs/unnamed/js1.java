// Stands in for kotlin.Pair; of reads a real Pair.
package unnamed;

public final class js1 {
    public final Object a;
    public final Object b;

    public js1(Object left, Object right) {
        a = left;
        b = right;
    }

    /** The same pair, or null for null. */
    public static js1 of(kotlin.Pair pair) {
        return pair == null ? null : new js1(pair.getFirst(), pair.getSecond());
    }
}
