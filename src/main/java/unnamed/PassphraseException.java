/*
 * Checked exception carrying a message for a passphrase that fails to unlock a secret key.
 */
package unnamed;

/** Thrown when a secret key is unlocked: The passphrase does not unlock the secret key. */
public final class PassphraseException extends Exception {
    public PassphraseException(String message) {
        super(message);
    }
}
