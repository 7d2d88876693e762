/*
 * Checked base exception for OpenPGP failures, with or without a cause.
 */
package unnamed;

/** A failed OpenPGP operation on the active identity. */
public class PgpException extends Exception {
    public PgpException(String message) {
        super(message);
    }

    public PgpException(String message, Throwable cause) {
        super(message, cause);
    }
}
