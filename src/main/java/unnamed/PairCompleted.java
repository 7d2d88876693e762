/*
 * An immutable step value. index is the position the caller found, which is -1 when indexOf does
 * not find the contact.
 */
package unnamed;

/** Pairing step: done, with the contact that was added and its place in the contact list. */
public final class PairCompleted extends PairScreen {
    public final ContactEntry contact;
    public final int index;

    public PairCompleted(ContactEntry contact, int index) {
        this.contact = contact;
        this.index = index;
    }
}
