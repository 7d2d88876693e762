/*
 * Restart block for the onboarding pages that take no parameters. Invoke picks the page by kind
 * and re-runs it with the saved changed bits plus bit 0.
 */
package unnamed;

/** Restart block of the onboarding pages without parameters: 18 donePage, 19 welcomePage, 20 howItWorksPage. */
public final class SimpleRestarter implements Function2 {
    public final int changed;
    public final int kind;

    public SimpleRestarter(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 18:
                // These pages take the flags before the composer, the reverse of the other restart
                // blocks.
                OnboardingScreens.donePage(changed | 1, c);
                break;
            case 19:
                OnboardingScreens.welcomePage(changed | 1, c);
                break;
            // Any kind other than 18 or 19, not only 20, re-runs howItWorksPage.
            default:
                OnboardingScreens.howItWorksPage(changed | 1, c);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
