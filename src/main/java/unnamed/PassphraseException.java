package unnamed;

/** Thrown by rd0.unlock: The passphrase does not unlock the secret key. */
public final class PassphraseException extends Exception {
    public PassphraseException(String message) {
        super(message);
    }
}
