package unnamed;

/** The name the screens and tasks use for Identity. */
public final class IdentityRecord extends Identity {
    public IdentityRecord(Fingerprint fingerprint, byte[] secretKey, String publicKey, boolean isProtected) {
        super(fingerprint, secretKey, publicKey, isProtected);
    }
}
