// Stands in for Compose's TextFieldValue: the text and its selection (a packed TextRange).
package unnamed;

public class TextState {
    public final AnnotatedString text;
    public final long selection;

    public TextState(AnnotatedString text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** The text, as the smart selection reads it. */
    public AnnotatedString getContent() {
        return text;
    }
}
