/*
 * A checked exception carrying only its message, so callers must catch or declare it.
 */
package unnamed;

/** Thrown when a secret key is unlocked: The primary key is not an Ed25519 key. */
public final class UnsupportedKeyException extends Exception {
    public UnsupportedKeyException(String message) {
        super(message);
    }
}
