/*
 * Singleton marker for the pairing step where an invite is made to send.
 */
package unnamed;

/** Pairing step: making an invite to send. */
public final class PairCreateInvite extends PairScreen {
    public static final PairCreateInvite INSTANCE = new PairCreateInvite();

    private PairCreateInvite() {
    }
}
