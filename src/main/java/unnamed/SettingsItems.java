package unnamed;

/**
 * SettingsScreens under the names SettingsScreen calls its pieces by. Each one is the
 * SettingsScreens composable with the same parameters. The clicks SettingsScreen passes as
 * ContactSource are all made as UnitCallback.
 */
public abstract class SettingsItems extends SettingsScreens {
    /** A category row with icon, title and subtitle (iconRow). */
    public static void categoryRow(VectorIcon icon, String title, String subtitle, boolean highlighted, ContactSource onClick, UiComposer composer, int changed, int defaults) {
        iconRow((IconImage) (Object) icon, title, subtitle, highlighted, (UnitCallback) onClick, composer, changed, defaults);
    }

    /** The local-network card: device and peer counts and two switches (toggleSettingCard). */
    public static void connectionSection(int deviceCount, int peerCount, boolean lanDirect, boolean skipRelay, Callback onLanDirect, Callback onSkipRelay, UiComposer composer, int changed) {
        toggleSettingCard(deviceCount, peerCount, lanDirect, skipRelay, onLanDirect, onSkipRelay, composer, changed);
    }

    /** The direct-connection card: status and switch (toggleCard). */
    public static void keyLockRow(boolean checked, int status, Callback onCheckedChange, UiComposer composer, int changed) {
        toggleCard(checked, status, onCheckedChange, composer, changed);
    }

    /** The Nostr card: switch, relay count and the editor link (choiceCard). */
    public static void keyBackupRow(boolean checked, int relayCount, Callback onCheckedChange, ContactSource onEdit, UiComposer composer, int changed) {
        choiceCard(checked, relayCount, onCheckedChange, (UnitCallback) onEdit, composer, changed);
    }

    /** The clear-history card (privacyCard). */
    public static void optionalControllerSection(WeldeRenController viewModel, UiComposer composer, int changed) {
        privacyCard((SettingsViewModel) (Object) viewModel, composer, changed);
    }

    /** The SMS card (networkCard). */
    public static void controllerSection(WeldeRenController viewModel, UiComposer composer, int changed) {
        networkCard((SettingsViewModel) (Object) viewModel, composer, changed);
    }

    /** A section title (sectionHeader). */
    public static void sectionTitle(String title, UiComposer composer, int changed) {
        sectionHeader(title, composer, changed);
    }

    /** A plain row with a label (settingsRow). */
    public static void labeledItem(String label, boolean accent, ContactSource onClick, UiComposer composer, int changed, int defaults) {
        settingsRow(label, accent, (UnitCallback) onClick, composer, changed, defaults);
    }
}
