// Stands in for Compose's TextFieldValue: b is the selection, c the composition.
package unnamed;

public final class bp2 extends TextState {
    public final long b;
    public final bq2 c;

    public bp2(AnnotatedText text, long selection, bq2 composition) {
        super(text, selection);
        this.b = selection;
        this.c = composition;
    }

    /** (text, selection, defaults): the composition is left out. */
    public bp2(String text, long selection, int defaults) {
        this(new AnnotatedText(text), selection, null);
    }
}
