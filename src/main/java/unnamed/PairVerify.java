/*
 * Pairing step carrying the inviter and a code from an entered invite; unlike the other steps,
 * each instance holds its own values.
 */
package unnamed;

/** Pairing step: comparing fingerprints with the inviter of an entered invite. */
public final class PairVerify extends PairScreen {
    /** The inviter, as the invite names it. */
    public final ContactEntry contact;
    public final String code;

    public PairVerify(ContactEntry contact, String code) {
        this.contact = contact;
        this.code = code;
    }
}
