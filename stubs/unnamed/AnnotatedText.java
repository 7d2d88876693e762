// Stands in for Compose's AnnotatedString: the text and its styled ranges.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class AnnotatedText extends AnnotatedString {
    public final String b;
    /** The ranges of span styles. */
    public final List spanStyles;

    public AnnotatedText(String text) {
        this(text, Collections.emptyList());
    }

    public AnnotatedText(String text, List spanStyles) {
        super(text, new java.util.ArrayList(spanStyles));
        this.b = text;
        this.spanStyles = spanStyles;
    }
}
