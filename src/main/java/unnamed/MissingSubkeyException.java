/*
 * A checked exception that carries only a message and no cause.
 */
package unnamed;

/** Thrown when a secret key is unlocked: The key has no Curve25519 encryption subkey. */
public final class MissingSubkeyException extends Exception {
    public MissingSubkeyException(String message) {
        super(message);
    }
}
