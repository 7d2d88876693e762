/*
 * Re-enters onboardingContent with the same controller and the stored flags, with the lowest bit
 * set.
 */
package unnamed;

/** Restart block of onboardingContent; every variant (one per exit of the body) runs it again. */
public final class OnboardingRestarter implements Function2 {
    public final WeldeRenController controller;
    public final int changed;
    public final int kind;

    public OnboardingRestarter(WeldeRenController controller, int changed, int kind) {
        this.controller = controller;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        OnboardingScreens.onboardingContent(controller, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
