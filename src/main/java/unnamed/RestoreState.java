/*
 * Singleton marker; compare against INSTANCE, because the private constructor allows no other
 * instance.
 */
package unnamed;

/** Onboarding state: the restore-backup screen. */
public final class RestoreState extends OnboardingState {
    public static final RestoreState INSTANCE = new RestoreState();

    private RestoreState() {
    }
}
