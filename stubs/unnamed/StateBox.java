package unnamed;

// Stand-in for Compose's MutableState under the name SettingsScreens uses.
public interface StateBox<T> extends MutableValue<T> {
}
