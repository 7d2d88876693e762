// Stands in for kotlin's StringsKt trim and indexOf(char) on CharSequences; hands on to the real ones.
package unnamed;

public final class StringOps {
    private StringOps() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** indexOf$default: the first index of ch at or after start, case-sensitive; -1 when none. */
    public static int indexOf(CharSequence text, char ch, int start, int mask) {
        // The mask is ignored, so start is used as given even where Kotlin's default stub would
        // reset it to 0.
        return kotlin.text.StringsKt.indexOf(text, ch, start, false);
    }
}
