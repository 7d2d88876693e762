package unnamed;

/** Pairing step: comparing fingerprints with the contact. */
public final class PairVerify extends PairScreen {
    public static final PairVerify INSTANCE = new PairVerify();

    private PairVerify() {
    }
}
