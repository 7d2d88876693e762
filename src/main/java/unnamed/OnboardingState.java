package unnamed;

/** What the onboarding host shows: the paged main flow or one of its full-screen sub-screens. */
public abstract class OnboardingState {
}
