/*
 * Singleton marker for the scan step; the private constructor keeps INSTANCE the only value.
 */
package unnamed;

/** Onboarding state: the QR scan screen. */
public final class ScanState extends OnboardingState {
    public static final ScanState INSTANCE = new ScanState();

    private ScanState() {
    }
}
