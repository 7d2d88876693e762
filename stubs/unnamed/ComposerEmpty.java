package unnamed;

// Stand-in holder of Compose's Composer.Empty under the name SettingsScreens uses.
public final class ComposerEmpty {
    public static final EmptySlot EMPTY = SlotMarkers.EMPTY;
}
