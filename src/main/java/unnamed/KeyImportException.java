/*
 * A checked exception holding only its message text, so callers must catch or declare it.
 */
package unnamed;

/** A secret key could not be taken in; the message is shown to the person as it is. */
public final class KeyImportException extends Exception {
    public KeyImportException(String message) {
        super(message);
    }
}
