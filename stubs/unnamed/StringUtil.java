// Stands in for kotlin's contains and trim on strings; hands on to the real ones.
package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean contains(boolean ignoreCase, CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
