/*
 * Draws one fixed piece of chat UI chosen by kind. Most kinds pick a vector icon and fall through
 * to one shared draw call, while kind 27 draws the placeholder and returns early.
 */
package unnamed;

/**
 * The chat file's shared composable pieces without captures (ChatUtils.ARROW_BACK_ICON to SENT_ICON): 23 the
 * back arrow, 24 the language icon, 25 the file icon, 26 the add icon, 27 the empty-chat
 * placeholder, 28 the read icon, 29 the sent icon.
 */
public final class IndexedContent implements Function2 {
    public final int kind;

    public IndexedContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        VectorIcon icon;
        switch (kind) {
            case 23:
                icon = ChatUtils.getArrowBack();
                break;
            case 24:
                icon = ChatUtils.getLanguageIcon();
                break;
            case 25:
                icon = SharedUi.fileIcon();
                break;
            case 26:
                icon = FabIconContent.addIcon();
                break;
            case 27:
                // The placeholder gets changed 0, and no icon is drawn after it.
                ChatUtils.EmptyChatPlaceholder(0, composer);
                return kotlin.Unit.INSTANCE;
            case 28:
                icon = UiSupport.readIcon();
                break;
            // Every kind outside 23 to 28 lands here, so kind 29 and any unexpected kind both draw
            // the sent icon.
            default:
                icon = RuntimeHelpers.sentIcon();
                break;
        }
        // Every icon is drawn at size 20 with a null description, on a plain modifier.
        IconView.icon(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 20.0F), 0L, composer, 432, 0);
        return kotlin.Unit.INSTANCE;
    }
}
