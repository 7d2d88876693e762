/*
 * Splits a "host:port" string with PeerAddress.parse and falls back to DEFAULT when parsing
 * returns null.
 */
package unnamed;

/** The STUN server WAN direct asks for its public address: host and port. */
public final class NodeConfig {
    /** The STUN server used unless the cp.stunServer setting names another "host:port". */
    public static final String DEFAULT = "stun.l.google.com:19302";

    public final String host;
    public final int port;

    public NodeConfig(String hostPort) {
        PeerAddress address = PeerAddress.parse(hostPort);
        // A null from parse means the input could not be read; the default string is then parsed
        // the same way and its result is used as is.
        if (address == null) {
            address = PeerAddress.parse(DEFAULT);
        }
        this.host = address.host;
        this.port = address.port;
    }
}
