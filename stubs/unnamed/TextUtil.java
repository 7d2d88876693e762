// Stands in for kotlin's isBlank, trim, trimEnd and split on strings (as RelaySettings calls them); hands on to the real ones.
package unnamed;

import java.util.List;

public final class TextUtil {
    private TextUtil() {
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** The text without leading and trailing whitespace (as StringUtil.trimmed). */
    public static CharSequence trim(CharSequence text) {
        return StringUtil.trimmed(text);
    }

    /** The text without the given characters at its end. */
    public static String trimTrailing(String text, char... chars) {
        return kotlin.text.StringsKt.trimEnd(text, chars);
    }

    /** The text cut at each delimiter (as TextSplit.split). */
    public static List split(CharSequence text, String[] delimiters) {
        return TextSplit.split(text, delimiters);
    }
}
