/*
 * An immutable pair of references. The secret key array is stored as passed, so later changes to
 * it by the caller show through.
 */
package unnamed;

/** A key to import: the armored public keys and the encoded secret key ring. */
public final class KeyBundle {
    public final String publicKey;
    public final byte[] secretKey;

    public KeyBundle(String publicKey, byte[] secretKey) {
        this.publicKey = publicKey;
        this.secretKey = secretKey;
    }
}
