/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

/** The identity vault could not seal, unseal or parse a record. */
public final class IdentityException extends Exception {
    public IdentityException(String message) {
        super(message);
    }
}
