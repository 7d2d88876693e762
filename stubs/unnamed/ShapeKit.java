package unnamed;

// Stand-in for Compose's clip modifier and a remove-icon button content.
public final class ShapeKit extends ModifierClips {
    /** Icon-button content: a close icon. */
    public static final Function2 removeIconContent = new SharedUi.Content(0);
}
