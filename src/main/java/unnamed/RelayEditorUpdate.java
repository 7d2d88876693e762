/*
 * Re-runs SettingsScreens.relayEditor with the same controller and back callback when the composer
 * restarts this scope, passing the stored change flags on.
 */
package unnamed;

/** Restart block of the Nostr relay editor (relayEditor). */
public final class RelayEditorUpdate implements Function2 {
    public final WeldeRenController viewModel;
    public final UnitCallback onBack;
    public final int changed;
    public final int kind;

    public RelayEditorUpdate(WeldeRenController viewModel, UnitCallback onBack, int changed, int kind) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest flag bit before the call.
        SettingsScreens.relayEditor(viewModel, onBack, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
