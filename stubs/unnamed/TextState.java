// Stands in for Compose's TextFieldValue: the text and its selection (a packed TextRange).
package unnamed;

public final class TextState {
    public final AnnotatedString text;
    public final long selection;

    public TextState(AnnotatedString text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
