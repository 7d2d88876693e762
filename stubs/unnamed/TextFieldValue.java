// Stands in for Compose's TextFieldValue: the text, its selection and its composition.
package unnamed;

public final class TextFieldValue extends TextState {
    public final long b;
    public final TextRange c;

    public TextFieldValue(AnnotatedText text, long selection, TextRange composition) {
        super(text, selection);
        // The selection is kept as given, where Compose's TextFieldValue clamps it to the text's
        // length.
        this.b = selection;
        this.c = composition;
    }

    /** (text, selection, defaults): the composition is left out. */
    public TextFieldValue(String text, long selection, int defaults) {
        this(new AnnotatedText(text), selection, null);
    }
}
