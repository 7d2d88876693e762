/*
 * Singleton marker for the opening pairing step, choosing how to pair.
 */
package unnamed;

/** Pairing step: the choice of how to pair. */
public final class PairStart extends PairScreen {
    public static final PairStart INSTANCE = new PairStart();

    private PairStart() {
    }
}
