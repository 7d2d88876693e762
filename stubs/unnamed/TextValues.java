// Stands in for the equality check of Compose's AnnotatedString.
package unnamed;

import java.util.Objects;

public final class TextValues {
    private TextValues() {
    }

    public static boolean equal(AnnotatedString first, AnnotatedString second) {
        return Objects.equals(first, second);
    }
}
