// Stands in for Compose's AnnotatedString: a text with styled ranges (Range of SpanStyle).
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class AnnotatedString {
    public final String text;
    /** The style ranges; null when the text has none. */
    public final ArrayList spanStyles;

    public AnnotatedString(String text) {
        // Passes null where Compose's AnnotatedString(text) reports an empty spanStyles list.
        this(text, null);
    }

    public AnnotatedString(String text, ArrayList spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedString && text.equals(((AnnotatedString) other).text)
                && Objects.equals(spanStyles, ((AnnotatedString) other).spanStyles);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + Objects.hashCode(spanStyles);
    }

    @Override
    public String toString() {
        return text;
    }
}
