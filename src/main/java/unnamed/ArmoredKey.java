/*
 * Immutable pair of a contact's fingerprint and armored public key text; neither is checked here.
 */
package unnamed;

/** A contact's OpenPGP public key: its fingerprint and the ASCII-armored key. */
public final class ArmoredKey {
    public final Fingerprint fingerprint;
    public final String armored;

    public ArmoredKey(Fingerprint fingerprint, String armored) {
        this.fingerprint = fingerprint;
        this.armored = armored;
    }
}
