// Stands in for Compose's TextLayoutInput: the text to lay out and its layout direction.
package unnamed;

public final class LayoutInput {
    public final AnnotatedString text;
    public final Object layoutDirection;

    public LayoutInput(AnnotatedString text, Object layoutDirection) {
        this.text = text;
        this.layoutDirection = layoutDirection;
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
