package unnamed;

/**
 * The settings sub-page that is open; a null state means the top list. Other files call it
 * PageState and SettingsPage.
 */
public enum ScreenType implements PageState, SettingsPage {
    ACCOUNTS,
    MORE_FROM,
    SUPPORT,
    RESET
}
