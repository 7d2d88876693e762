// Stands in for Compose's AnnotatedString under its shortened name: the text (b) and its styled ranges; an AnnotatedString.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class fe extends AnnotatedString {
    public final String b;
    /** The ee ranges of span styles. */
    public final List spanStyles;

    public fe(String text) {
        this(text, Collections.emptyList());
    }

    public fe(String text, List spanStyles) {
        super(text, new java.util.ArrayList(spanStyles));
        this.b = text;
        this.spanStyles = spanStyles;
    }
}
