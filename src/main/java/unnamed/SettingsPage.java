package unnamed;

/** The open settings sub-page, under the name the settings title bar uses; ScreenType is the class. */
public interface SettingsPage {
    int ordinal();
}
