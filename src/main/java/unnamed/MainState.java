/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only value.
 */
package unnamed;

/** Onboarding state: the paged onboarding flow. */
public final class MainState extends OnboardingState {
    public static final MainState INSTANCE = new MainState();

    private MainState() {
    }
}
