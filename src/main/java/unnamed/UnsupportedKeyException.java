package unnamed;

/** Thrown by rd0.unlock: The primary key is not an Ed25519 key. */
public final class UnsupportedKeyException extends Exception {
    public UnsupportedKeyException(String message) {
        super(message);
    }
}
