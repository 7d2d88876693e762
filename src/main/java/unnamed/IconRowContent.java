/*
 * Draws the card body in three calls: a 24-size icon, the title text, then the subtitle through
 * ComposeSupport.text. One colour value goes to both icon and title, so a highlighted row tints
 * both.
 */
package unnamed;

/** Body of a settings category card: icon, title and subtitle; a highlighted row (reset) shows its title in the highlight colour. */
public final class IconRowContent implements ContentLambda {
    public final boolean highlighted;
    public final IconImage icon;
    public final String title;
    public final String subtitle;
    public final int kind;

    public IconRowContent(boolean highlighted, IconImage icon, String title, String subtitle, int kind) {
        this.highlighted = highlighted;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Highlighted rows take Palette.highlight; others pass 0L to icon and title alike.
        long color = highlighted ? Palette.highlight : 0L;
        // icon is cast through Object to VectorIcon, so anything but a VectorIcon fails here with
        // ClassCastException.
        IconViews.icon((VectorIcon) (Object) icon, null, Sizes.size(EmptyModifier.INSTANCE, 24.0F), color, c, 3504, 0);
        Texts.text(title, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138);
        ComposeSupport.text(c, subtitle);
        return kotlin.Unit.INSTANCE;
    }
}
