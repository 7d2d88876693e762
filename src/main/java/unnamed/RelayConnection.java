package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * One Nostr relay connection over a WebSocket. Only the sending side is here: stream writes
 * client frames on the open socket (SuspendTask calls the same stream socket).
 */
public final class RelayConnection {
    public final String url;
    public final Stream stream = new Stream();
    public final Stream socket = stream;
    public volatile boolean connected;

    public RelayConnection(String url) {
        this.url = url;
    }

    /** The open WebSocket: store holds its Socket. */
    public static final class Stream {
        private static final SecureRandom RANDOM = new SecureRandom();
        public volatile Object store;

        /** Sends text as one text frame. */
        public void v(String text) throws IOException {
            writeFrame(1, text.getBytes(StandardCharsets.UTF_8));
        }

        /** Writes one final, masked client frame with the opcode (1 text, 8 close). */
        public synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
            Socket socket = (Socket) store;
            if (socket == null) {
                throw new IOException("relay not connected");
            }
            int length = payload.length;
            byte[] head;
            if (length < 126) {
                head = new byte[]{(byte) (0x80 | opcode), (byte) (0x80 | length)};
            } else if (length < 65536) {
                head = new byte[]{(byte) (0x80 | opcode), (byte) (0x80 | 126), (byte) (length >>> 8), (byte) length};
            } else {
                head = new byte[10];
                head[0] = (byte) (0x80 | opcode);
                head[1] = (byte) (0x80 | 127);
                for (int i = 0; i < 8; i++) {
                    head[9 - i] = (byte) (i < 4 ? length >>> (8 * i) : 0);
                }
            }
            byte[] mask = new byte[4];
            RANDOM.nextBytes(mask);
            byte[] masked = new byte[length];
            for (int i = 0; i < length; i++) {
                masked[i] = (byte) (payload[i] ^ mask[i & 3]);
            }
            OutputStream out = socket.getOutputStream();
            out.write(head);
            out.write(mask);
            out.write(masked);
            out.flush();
        }
    }
}
