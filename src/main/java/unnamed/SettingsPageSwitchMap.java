package unnamed;

/** The same switch map as ScreenTypeSwitchMap, under the name the settings title bar uses. */
public final class SettingsPageSwitchMap extends ScreenTypeSwitchMap {
}
