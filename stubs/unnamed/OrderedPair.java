// Stands in for kotlin.Pair (first, second); kotlin's is final, so this is its own value class.
package unnamed;

public class OrderedPair {
    public final Object first;
    public final Object second;

    public OrderedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    /** The same two values as a real kotlin.Pair, for Kotlin code. */
    public kotlin.Pair toPair() {
        return new kotlin.Pair(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OrderedPair)) {
            return false;
        }
        OrderedPair pair = (OrderedPair) other;
        return Checks.areEqual(first, pair.first) && Checks.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
