/*
 * Singleton marker for the pairing step where a received invite is typed in.
 */
package unnamed;

/** Pairing step: typing in an invite received. */
public final class PairEnterInvite extends PairScreen {
    public static final PairEnterInvite INSTANCE = new PairEnterInvite();

    private PairEnterInvite() {
    }
}
