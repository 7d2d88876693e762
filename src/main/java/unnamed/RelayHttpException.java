/*
 * Holds the failing HTTP status both in statusCode and in the message, so 503 gives the message
 * "HTTP 503".
 */
package unnamed;

import java.io.IOException;

/** An HTTP relay answered with a status other than 2xx. */
public final class RelayHttpException extends IOException {
    public final int statusCode;

    public RelayHttpException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
