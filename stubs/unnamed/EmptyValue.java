package unnamed;

// Stand-in for the type of Compose's Composer.Empty under the name SettingsScreens uses.
public interface EmptyValue {
}
