/*
 * Runnable for a receiving thread: blocks on the transport's socket and passes each datagram with
 * its sender to packetHandler until the socket closes.
 */
package unnamed;

import java.net.DatagramPacket;
import java.util.Arrays;

/** kind 17: reads the transport's datagrams until its socket closes and hands each to its packetHandler. */
public final class ReceiveLoop implements Runnable {
    public final int kind;
    public final UdpTransport transport;

    public ReceiveLoop(int kind, UdpTransport transport) {
        this.kind = kind;
        this.transport = transport;
    }

    @Override
    public void run() {
        // 65536 bytes holds any UDP datagram, so none is cut short.
        byte[] buffer = new byte[65536];
        while (!transport.socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            // Errors, including the one receive throws when the socket closes, are dropped; the
            // loop condition then ends the thread.
            try {
                transport.socket.receive(packet);
                // The buffer is reused for every receive, so the handler gets a copy trimmed to
                // the datagram's length.
                transport.packetHandler.onPacket(Arrays.copyOf(buffer, packet.getLength()),
                        new PeerAddress(packet.getAddress().getHostAddress(), packet.getPort()));
            } catch (Exception ignored) {
            }
        }
    }
}
