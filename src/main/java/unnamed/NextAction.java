/*
 * Advances the onboarding page held in pageState by one, and hands over to the controller once the
 * last page is reached.
 */
package unnamed;

/** Next in the onboarding footer: one page on, and on the last page onboarding ends. */
public final class NextAction implements UnitCallback {
    /** Onboarding has seven pages, 0 to 6. */
    public static final int LAST_PAGE = 6;

    public final WeldeRenController controller;
    public final MutableState pageState;
    public final int kind;

    public NextAction(WeldeRenController controller, MutableState pageState, int kind) {
        this.controller = controller;
        this.pageState = pageState;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Any Number is accepted here. For example, page 5 stores 6, while page 6 equals
        // LAST_PAGE, so a tap there finishes onboarding instead of storing 7.
        int page = ((Number) pageState.getValue()).intValue();
        if (page < LAST_PAGE) {
            pageState.setValue(page + 1);
        } else {
            // The controller stores that onboarding is done, and the main screen takes over
            controller.finishOnboarding();
        }
        return kotlin.Unit.INSTANCE;
    }
}
