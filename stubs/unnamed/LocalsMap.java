package unnamed;

// Stand-in for Compose's CompositionLocalMap type under the name SettingsScreens uses.
public interface LocalsMap {
}
