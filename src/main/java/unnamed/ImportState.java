/*
 * A singleton state: the private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

/** Onboarding state: the import-key screen. */
public final class ImportState extends OnboardingState {
    public static final ImportState INSTANCE = new ImportState();

    private ImportState() {
    }
}
