/*
 * Host and port pair for UDP peers, with a parser for "ip:port" candidate strings.
 */
package unnamed;

/** A UDP address: host and port. */
public final class PeerAddress {
    public final String host;
    public final int port;

    public PeerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** An "ip:port" candidate, or null when it has no port. */
    public static PeerAddress parse(String candidate) {
        // The last colon splits host from port, so an IPv6 host keeps its own colons: "::1:9000"
        // gives host "::1" and port 9000.
        int colon = candidate.lastIndexOf(':');
        try {
            return new PeerAddress(candidate.substring(0, colon), Integer.parseInt(candidate.substring(colon + 1)));
        } catch (RuntimeException e) {
            // No colon makes substring(0, -1) throw, and a non-numeric port makes parseInt throw;
            // both end here as null.
            return null;
        }
    }
}
