/*
 * Restart block shared by two onboarding pages: kind 19 reruns backupPage and any other kind
 * reruns connectPage, each with the saved callback and the saved flags with the low bit set.
 */
package unnamed;

/** Restart block of the onboarding pages with one callback: 19 backupPage, 20 connectPage. */
public final class CallbackRestarter implements Function2 {
    public final int changed;
    public final int kind;
    public final UnitCallback callback;

    public CallbackRestarter(int changed, int kind, UnitCallback callback) {
        this.changed = changed;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        if (kind == 19) {
            OnboardingScreens.backupPage(callback, (Composer) composer, changed | 1);
        } else {
            OnboardingScreens.connectPage(callback, (Composer) composer, changed | 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
