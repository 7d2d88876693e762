/*
 * Stores every argument of one SettingsScreens.mainSettings call so that the call can be made
 * again: invoke casts its first argument to Composer, repeats the call with the stored view model,
 * flag and nine callbacks, and returns Unit.
 */
package unnamed;

/** Restart block of the settings home (mainSettings); kind only tells which exit set it (0 to 3). */
public final class MainSettingsUpdate implements Function2 {
    public final WeldeRenController viewModel;
    public final boolean showAdvanced;
    public final UnitCallback onPrimary;
    public final UnitCallback onBack;
    public final UnitCallback onBackup;
    public final UnitCallback onRestore;
    public final UnitCallback onImportKey;
    public final UnitCallback onPrivacyPolicy;
    public final UnitCallback onTerms;
    public final UnitCallback onEducation;
    public final UnitCallback onAddAccount;
    /**
     * Flag words handed back to mainSettings; changed1 and defaults pass through untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    /**
     * invoke never reads kind, so every kind repeats the same call.
     */
    public final int kind;

    public MainSettingsUpdate(WeldeRenController viewModel, boolean showAdvanced, UnitCallback onPrimary, UnitCallback onBack, UnitCallback onBackup, UnitCallback onRestore, UnitCallback onImportKey, UnitCallback onPrivacyPolicy, UnitCallback onTerms, UnitCallback onEducation, UnitCallback onAddAccount, int changed, int changed1, int defaults, int kind) {
        this.viewModel = viewModel;
        this.showAdvanced = showAdvanced;
        this.onPrimary = onPrimary;
        this.onBack = onBack;
        this.onBackup = onBackup;
        this.onRestore = onRestore;
        this.onImportKey = onImportKey;
        this.onPrivacyPolicy = onPrivacyPolicy;
        this.onTerms = onTerms;
        this.onEducation = onEducation;
        this.onAddAccount = onAddAccount;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // changed goes in with its lowest bit set, so 6 becomes 7 and 7 stays 7; the second invoke
        // argument is ignored.
        SettingsScreens.mainSettings(viewModel, showAdvanced, onPrimary, onBack, onBackup, onRestore, onImportKey, onPrivacyPolicy, onTerms, onEducation, onAddAccount, (Composer) composer, changed | 1, changed1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
