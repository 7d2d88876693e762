/*
 * Holds one identity as four final references. The constructor is package-private, so only this
 * package creates one, and it keeps the secretKey array as given rather than copying it.
 */
package unnamed;

/**
 * The user's OpenPGP identity: fingerprint, secret keyring bytes, armored public key and whether
 * the secret key is passphrase-protected.
 */
public class Identity {
    public final Fingerprint fingerprint;
    public final byte[] secretKey;
    public final String publicKey;
    public final boolean isProtected;

    Identity(Fingerprint fingerprint, byte[] secretKey, String publicKey, boolean isProtected) {
        this.fingerprint = fingerprint;
        this.secretKey = secretKey;
        this.publicKey = publicKey;
        this.isProtected = isProtected;
    }
}
