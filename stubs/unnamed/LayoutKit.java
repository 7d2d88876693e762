// Stand-in: ChatUtils (the form and scroll helpers), with the members SettingsScreen calls.
package unnamed;

public abstract class LayoutKit extends ChatUtils {
    public static final VerticalSpacing top = ARRANGE_TOP;

    public static ScrollPosition rememberScroll(Composer composer) {
        return rememberScrollPosition(composer);
    }

    public static VectorIcon languageIcon() {
        return getLanguageIcon();
    }
}
