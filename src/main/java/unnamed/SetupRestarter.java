/*
 * Restart block for the identity setup page. It keeps the controller, the import, restore and scan
 * callbacks, and the changed bits, then re-runs OnboardingScreens.setupPage with bit 0 of changed
 * set.
 */
package unnamed;

/** Restart block of the identity setup page. */
public final class SetupRestarter implements Function2 {
    public final WeldeRenController controller;
    public final UnitCallback onImport;
    public final UnitCallback onRestore;
    public final UnitCallback onScan;
    public final int changed;
    public final int kind;

    public SetupRestarter(WeldeRenController controller, UnitCallback onImport, UnitCallback onRestore, UnitCallback onScan, int changed, int kind) {
        this.controller = controller;
        this.onImport = onImport;
        this.onRestore = onRestore;
        this.onScan = onScan;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        // The composer comes from the restart call, and the second argument is ignored.
        OnboardingScreens.setupPage(controller, onImport, onRestore, onScan, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
