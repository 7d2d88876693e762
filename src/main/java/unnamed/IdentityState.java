/*
 * A singleton: the private constructor leaves INSTANCE as the only object, so states compare by
 * reference.
 */
package unnamed;

/** Onboarding state: the screen that shows the identity just made. */
public final class IdentityState extends OnboardingState {
    public static final IdentityState INSTANCE = new IdentityState();

    private IdentityState() {
    }
}
