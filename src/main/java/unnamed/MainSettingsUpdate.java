package unnamed;

/** Restart block of the settings home (mainSettings); kind only tells which exit set it (0 to 3). */
public final class MainSettingsUpdate implements Function2 {
    public final WeldeRenController viewModel;
    public final boolean showAdvanced;
    public final UnitCallback onPrimary;
    public final UnitCallback onBack;
    public final UnitCallback onOpenContacts;
    public final UnitCallback onOpenGroups;
    public final UnitCallback onOpenBackup;
    public final UnitCallback onOpenRestore;
    public final UnitCallback onOpenLogs;
    public final UnitCallback onOpenDebug;
    public final UnitCallback onRestart;
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final int kind;

    public MainSettingsUpdate(WeldeRenController viewModel, boolean showAdvanced, UnitCallback onPrimary, UnitCallback onBack, UnitCallback onOpenContacts, UnitCallback onOpenGroups, UnitCallback onOpenBackup, UnitCallback onOpenRestore, UnitCallback onOpenLogs, UnitCallback onOpenDebug, UnitCallback onRestart, int changed, int changed1, int defaults, int kind) {
        this.viewModel = viewModel;
        this.showAdvanced = showAdvanced;
        this.onPrimary = onPrimary;
        this.onBack = onBack;
        this.onOpenContacts = onOpenContacts;
        this.onOpenGroups = onOpenGroups;
        this.onOpenBackup = onOpenBackup;
        this.onOpenRestore = onOpenRestore;
        this.onOpenLogs = onOpenLogs;
        this.onOpenDebug = onOpenDebug;
        this.onRestart = onRestart;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        SettingsScreens.mainSettings(viewModel, showAdvanced, onPrimary, onBack, onOpenContacts, onOpenGroups, onOpenBackup, onOpenRestore, onOpenLogs, onOpenDebug, onRestart, (Composer) composer, changed | 1, changed1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
