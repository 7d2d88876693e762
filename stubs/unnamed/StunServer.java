// Stands in for a STUN server (RFC 5389): answers Binding requests on a loopback UDP port.
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** Answers each Binding request with a success response carrying the sender's XOR-MAPPED-ADDRESS. */
public final class StunServer implements Runnable {
    public final DatagramSocket socket;

    public StunServer() throws Exception {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "stun-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] in = new byte[1500];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(in, in.length);
                socket.receive(packet);
                if (packet.getLength() < 20 || in[0] != 0 || in[1] != 1) {
                    continue;
                }
                byte[] out = new byte[32];
                out[0] = 1;
                out[1] = 1;
                out[3] = 12;
                // Magic cookie and transaction id, as asked
                System.arraycopy(in, 4, out, 4, 16);
                out[21] = 0x20;
                out[23] = 8;
                // Every sender is reported with the IPv4 family and only four address bytes are
                // XORed, where a STUN server answers an IPv6 sender with the IPv6 family and a
                // 16-byte address.
                out[25] = 1;
                int port = packet.getPort() ^ 0x2112;
                out[26] = (byte) (port >> 8);
                out[27] = (byte) port;
                byte[] ip = packet.getAddress().getAddress();
                for (int k = 0; k < 4; k++) {
                    out[28 + k] = (byte) (ip[k] ^ in[4 + k]);
                }
                socket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (Exception ignored) {
            }
        }
    }
}
