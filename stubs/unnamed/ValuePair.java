// Stands in for kotlin.Pair; of reads a real Pair.
package unnamed;

/**
 * Compares by identity, unlike kotlin.Pair, whose equality compares both values.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object left, Object right) {
        first = left;
        second = right;
    }

    /** The same pair, or null for null. */
    public static ValuePair of(kotlin.Pair pair) {
        return pair == null ? null : new ValuePair(pair.getFirst(), pair.getSecond());
    }
}
