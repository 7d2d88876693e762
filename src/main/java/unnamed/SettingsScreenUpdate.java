/*
 * One restart block serves two settings composables. Each constructor sets kind and stores only
 * the arguments its composable takes, leaving the other fields null. Invoke dispatches on kind and
 * re-runs the matching SettingsScreens function with the saved changed bits plus bit 0, passing
 * the defaults mask back unchanged.
 */
package unnamed;

/**
 * Restart block of two settings composables, told apart by the constructor used: kind 0 the
 * relay-server screen (settingsScreen), kind 1 a plain settings row (settingsRow).
 */
public final class SettingsScreenUpdate implements Function2 {
    public final int kind;
    public final WeldeRenController viewModel;
    public final String label;
    public final UnitCallback callback;
    /**
     * This one field serves both kinds: it holds firstRun for kind 0 and accent for kind 1.
     */
    public final boolean flag;
    public final int changed;
    /**
     * Bitmask of the parameters left at their defaults in the first call, passed back as is.
     */
    public final int defaults;

    /** For settingsScreen: flag is firstRun, callback onBack. */
    public SettingsScreenUpdate(WeldeRenController viewModel, UnitCallback onBack, boolean firstRun, int changed, int defaults) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.label = null;
        this.callback = onBack;
        this.flag = firstRun;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** For settingsRow: flag is accent, callback onClick. */
    public SettingsScreenUpdate(String label, boolean accent, UnitCallback onClick, int changed, int defaults) {
        this.kind = 1;
        this.viewModel = null;
        this.label = label;
        this.callback = onClick;
        this.flag = accent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        if (kind == 0) {
            SettingsScreens.settingsScreen(viewModel, callback, flag, (Composer) composer, changed | 1, defaults);
        } else {
            SettingsScreens.settingsRow(label, flag, callback, (Composer) composer, changed | 1, defaults);
        }
        return kotlin.Unit.INSTANCE;
    }
}
