// Stand-in for the content of material3's FloatingActionButton: the caller's content in a row, in the content colour and text style.
package unnamed;

public final class FabContent implements Action2 {
    public final long contentColor;
    public final TextAppearance textStyle;
    public final float spacing;
    public final CachedLambda content;

    public FabContent(long contentColor, TextAppearance textStyle, float spacing, CachedLambda content) {
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.content = content;
    }

    /** (composer, changed): the row holding the content (a RowScope content, given no scope). */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The content colour, text style and spacing are never applied here; material3 provides
        // LocalContentColor and the text style around the content.
        SettingsBody.beginRow(c, EmptyModifier.INSTANCE);
        content.invoke(null, c, 0);
        SettingsBody.endNode(c);
        return kotlin.Unit.INSTANCE;
    }
}
