/*
 * Carries a message and its underlying cause as a PgpException subtype.
 */
package unnamed;

/** A message that could not be decrypted; the cause is the PgpException. */
public final class DecryptFailedException extends PgpException {
    public DecryptFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
