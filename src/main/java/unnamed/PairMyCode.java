/*
 * Singleton marker for the pairing step that shows this device's code.
 */
package unnamed;

/** Pairing step: showing this device's own code. */
public final class PairMyCode extends PairScreen {
    public static final PairMyCode INSTANCE = new PairMyCode();

    private PairMyCode() {
    }
}
