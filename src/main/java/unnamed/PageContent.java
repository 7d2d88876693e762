/*
 * Maps the animated page number to one page composable. Only pages 3 to 5 get clicks, and each
 * click is a StateUpdateAction that sets screenState to a sub-screen number. The click objects are
 * remembered in the composition, so recomposition reuses them instead of building new ones.
 */
package unnamed;

/**
 * The animated page area of onboarding: the body of page 0 to 6 (welcome, how it works,
 * language, identity setup, backup, connect, done). It also gives the pages the callbacks that
 * open the sub-screens: import, restore and scan from the setup page, the identity (to back it
 * up) from the backup page, and the QR scan from the connect page.
 */
public final class PageContent implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final WeldeRenController controller;
    public final MutableState screenState;
    public final int kind;

    public PageContent(WeldeRenController controller, MutableState screenState, int kind) {
        this.controller = controller;
        this.screenState = screenState;
        this.kind = kind;
    }

    /** Called by AnimatedContent with its scope, the page shown, the composer and the flags. */
    @Override
    public kotlin.Unit invoke(Object contentScope, Object page, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int index = ((Number) page).intValue();
        // Keying the group by index keeps each page's remembered slots apart, so a click
        // remembered on page 3 is never read back on page 4.
        c.startReplaceGroup(index);
        switch (index) {
            case 0:
                OnboardingScreens.welcomePage(0, c);
                break;
            case 1:
                OnboardingScreens.howItWorksPage(0, c);
                break;
            case 2:
                OnboardingScreens.languagePage(controller, c, 0);
                break;
            case 3:
                // The setup page gets screens 1, 2 and 4, in that order. Each opener call takes
                // the next remembered slot, so this call order must not change.
                OnboardingScreens.setupPage(controller, opener(c, 1), opener(c, 2), opener(c, 4), c, 0);
                break;
            case 4:
                OnboardingScreens.backupPage(opener(c, 3), c, 0);
                break;
            case 5:
                // Connect opens screen 4, the same one as the setup page's third click.
                OnboardingScreens.connectPage(opener(c, 4), c, 0);
                break;
            // Any index above 5 shows the done page.
            default:
                OnboardingScreens.donePage(0, c);
                break;
        }
        c.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }

    /** A remembered click that opens one sub-screen (StateUpdateAction kinds 1 to 5). */
    private UnitCallback opener(Composer c, int screen) {
        Object action = c.rememberedValue();
        // The first composition stores a new action in the slot and later ones get the same one
        // back, so the screen number is fixed by the first call in that slot.
        if (action == SlotMarkers.EMPTY) {
            action = new StateUpdateAction(screenState, screen);
            c.updateRememberedValue(action);
        }
        return (UnitCallback) action;
    }
}
