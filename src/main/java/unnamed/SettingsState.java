/*
 * Singleton onboarding step for the first-run relay settings. The private constructor keeps
 * INSTANCE the only instance, so identity comparison is enough to recognise this state.
 */
package unnamed;

/** Onboarding state: the first-run relay settings screen. */
public final class SettingsState extends OnboardingState {
    public static final SettingsState INSTANCE = new SettingsState();

    private SettingsState() {
    }
}
