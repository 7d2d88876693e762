// Stands in for kotlin's CharSequence.split(vararg delimiters); hands on to the real one.
package unnamed;

import java.util.List;

public final class TextSplit {
    private TextSplit() {
    }

    public static List split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
