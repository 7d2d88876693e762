package unnamed;

// Stand-in for the type of Compose's Composer.Empty under the name SettingsScreen uses.
public interface SlotMarker {
}
