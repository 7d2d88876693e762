// Stands in for Compose's AnnotatedString where callers also read its paragraph styles (see AnnotatedString).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StyledText extends AnnotatedString {
    /** The paragraph style ranges; null when the text has none. */
    public final ArrayList paragraphStyles;

    public StyledText(String text, List spanStyles) {
        super(text, spanStyles == null ? null : new ArrayList(spanStyles));
        this.paragraphStyles = null;
    }
}
