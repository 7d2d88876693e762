/*
 * Holds one immutable signalling message for the outbound channel: type, candidate strings,
 * attempt token and sender name.
 */
package unnamed;

import java.util.List;

/**
 * A WAN signalling message sent through the outbound channel: OFFER or ANSWER, the sender's
 * "ip:port" candidates, the attempt's token and the sender's name. defaults is the Kotlin
 * default-argument mask (8: sender left null; the channel fills it in).
 */
public final class Envelope {
    public final MessageType type;
    /**
     * The list is stored as given, not copied, so later changes by the caller show through.
     */
    public final List<String> fields;
    public final String token;
    public final String sender;

    public Envelope(MessageType type, List<String> fields, String token, String sender, int defaults) {
        this.type = type;
        this.fields = fields;
        this.token = token;
        this.sender = sender;
    }
}
