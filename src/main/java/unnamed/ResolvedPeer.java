/*
 * Immutable pair of a resolved host address and its port, passed on as one value.
 */
package unnamed;

import java.net.InetAddress;

/** Address and port of a resolved LAN service. */
public final class ResolvedPeer {
    public final InetAddress host;
    public final int port;

    public ResolvedPeer(InetAddress host, int port) {
        this.host = host;
        this.port = port;
    }
}
