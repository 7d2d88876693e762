/*
 * Wraps one UDP socket bound to any free local port. send builds a new packet on each call and
 * fails silently.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/** The WAN direct UDP socket: sends datagrams; the receive loop hands each one to packetHandler. */
public final class UdpTransport {
    public final DatagramSocket socket;
    public PacketHandler packetHandler;
    public volatile boolean receiving;

    public UdpTransport() throws SocketException {
        socket = new DatagramSocket();
    }

    /** Sends data to host:port; a failed send is dropped, as UDP drops. */
    public void send(byte[] data, String host, int port) {
        try {
            // InetSocketAddress resolves host at this point, so a host name may wait on DNS. An
            // unknown host, like any other send error, ends in the empty catch.
            socket.send(new DatagramPacket(data, data.length, new InetSocketAddress(host, port)));
        } catch (Exception ignored) {
        }
    }
}
