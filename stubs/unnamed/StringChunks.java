// Stands in for kotlin's take and chunked on strings and lists; hands on to the real ones.
package unnamed;

import java.util.List;

public class StringChunks {
    StringChunks() {
    }

    /** The first count characters (all of them when shorter). */
    public static String take(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }

    /** The first count items (all of them when shorter). */
    public static List take(int count, Iterable items) {
        return kotlin.collections.CollectionsKt.take(items, count);
    }

    /** The text cut into pieces of size characters; the last may be shorter. */
    public static List chunked(int size, CharSequence text) {
        return kotlin.text.StringsKt.chunked(text, size);
    }

    /** The items cut into lists of size items; the last may be shorter. */
    public static List chunked(int size, Iterable items) {
        return kotlin.collections.CollectionsKt.chunked(items, size);
    }
}
