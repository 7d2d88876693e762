/*
 * Subclass of PgpException for encrypt or sign failures, message only.
 */
package unnamed;

/** An OpenPGP encrypt or sign that could not be done; the message says why. */
public final class PgpOperationException extends PgpException {
    public PgpOperationException(String message) {
        super(message);
    }
}
