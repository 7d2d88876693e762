package unnamed;

/** The open settings sub-page, under the name SettingsScreens uses; ScreenType is the class. */
public interface PageState {
}
