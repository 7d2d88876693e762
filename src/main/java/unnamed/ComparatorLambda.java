/*
 * Orders chat messages by their sentAt time, so a sort with this comparator puts the oldest
 * message first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Kind 10: chat messages oldest first, by sentAt (Unix seconds).
 */
public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Long.compare is used instead of subtraction, so times far apart can't overflow; for
        // example, 100 against 200 gives -1 and puts the first message ahead.
        return Long.compare(((ChatMessage) first).sentAt, ((ChatMessage) second).sentAt);
    }
}
