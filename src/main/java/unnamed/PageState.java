package unnamed;

/** The open settings sub-page as SettingsScreens reads it; ScreenType is one. */
public interface PageState {
}
