/*
 * Recomposes the language page on request. invoke ignores its second argument and calls
 * OnboardingScreens.languagePage with the stored controller and the stored changed flags with bit
 * 0 set, and it always returns Unit.
 */
package unnamed;

/** Restart block of the language page. */
public final class ControllerRestarter implements Function2 {
    public final WeldeRenController controller;
    public final int changed;
    public final int kind;

    public ControllerRestarter(WeldeRenController controller, int changed, int kind) {
        this.controller = controller;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        OnboardingScreens.languagePage(controller, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
