// Stands in for kotlin.collections.ArrayDeque as a stack (last, lastOrNull, addLast, removeLast).
package unnamed;

/**
 * Java's ArrayDeque throws on a null element in addLast, unlike Kotlin's ArrayDeque, which holds
 * nulls.
 */
public final class StyleStack extends java.util.ArrayDeque<Object> {
    /** The last element; throws when empty. */
    public Object last() {
        return getLast();
    }

    /** The last element, or null when empty. */
    public Object lastOrNull() {
        return peekLast();
    }
}
