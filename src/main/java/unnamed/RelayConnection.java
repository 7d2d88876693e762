/*
 * WebSocket client for a Nostr relay built on a raw socket. Calls must go in order: open connects,
 * sends the upgrade request, reads the reply headers and installs the input and writer in stream;
 * only then can start read frames and subscribe or sendRaw write them. start blocks its thread
 * until the relay closes, then clears connected, closes the socket and tells the listener. Writes
 * go through stream.writeFrame, which throws until open has set the writer.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import javax.net.ssl.SSLSocketFactory;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;

/**
 * One Nostr relay connection over a WebSocket (ws:// on a plain socket, wss:// over TLS): open does
 * the HTTP upgrade, start reads frames until the socket closes, stream writes client frames.
 */
public final class RelayConnection {
    public final String url;
    public final Stream stream = new Stream();
    /**
     * Volatile, since open and start's finally set it on one thread while other threads read it.
     */
    public volatile boolean connected;
    public Listener listener;
    /** Gets each relay frame's type, the parsed frame and its text; the pool resolves OK replies here. */
    public Function3<String, JSONArray, String, Unit> messageHandler;

    public RelayConnection(String url) {
        this.url = url;
    }

    public interface Listener {
        void onOpen(RelayConnection relay);

        void onMessage(RelayConnection relay, List<WireMessage> messages);

        void onClosed(RelayConnection relay);

        void onFailure(RelayConnection relay, String error);
    }

    /** Connects and upgrades to a WebSocket; throws when the relay does not answer 101. */
    public void open() throws IOException {
        URI uri = URI.create(url);
        boolean tls = "wss".equalsIgnoreCase(uri.getScheme());
        int port = uri.getPort() > 0 ? uri.getPort() : tls ? 443 : 80;
        Socket connection = tls ? SSLSocketFactory.getDefault().createSocket() : new Socket();
        // The socket is stored before connecting, so stream holds it even if connect throws.
        stream.connection = connection;
        connection.connect(new InetSocketAddress(uri.getHost(), port), 10000);
        // A URL with no path requests "/".
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        byte[] key = new byte[16];
        // The 16 random bytes are sent Base64-encoded as the handshake key the WebSocket upgrade
        // asks for.
        Stream.RANDOM.nextBytes(key);
        OutputStream out = connection.getOutputStream();
        out.write(("GET " + path + " HTTP/1.1\r\nHost: " + uri.getHost() + ":" + port
                + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Key: "
                + Base64.getEncoder().encodeToString(key) + "\r\nSec-WebSocket-Version: 13\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
        String status = readLine(in);
        // Only the status line is checked for 101; the other response headers are read and
        // discarded.
        if (!status.contains(" 101")) {
            connection.close();
            throw new IOException("relay refused the upgrade: " + status);
        }
        // The rest of the headers end at an empty line.
        while (readLine(in).length() > 0) {
        }
        // ContactStore, with its fourth field set to the socket's output stream, becomes the frame
        // writer that Stream.writeFrame calls.
        ContactStore writer = new ContactStore(url);
        writer.fourth = out;
        stream.input = in;
        stream.writer = writer;
        // connected is set last, after input and writer are in place, so start's loop sees a
        // complete stream.
        connected = true;
    }

    /** Reads frames until the relay closes; each text frame goes to messageHandler, events also to listener. */
    public void start() throws IOException {
        try {
            String text;
            // The loop ends when connected goes false or a close frame returns null; an
            // IOException ends it too and propagates after the finally.
            while (connected && (text = readText(stream.input, stream)) != null) {
                try {
                    JSONArray frame = new JSONArray(text);
                    // Element 0 names the frame type; messageHandler gets every type, not only
                    // events.
                    String type = frame.getString(0);
                    if (messageHandler != null) {
                        messageHandler.invoke(type, frame, text);
                    }
                    // ["EVENT", subscription id, event]
                    if ("EVENT".equals(type) && listener != null) {
                        // Only EVENT frames reach the listener, each as a one-element list built
                        // from element 2.
                        listener.onMessage(this, Collections.singletonList(new WireMessage(url, frame.getJSONObject(2))));
                    }
                } catch (Exception e) {
                    // A malformed frame is skipped.
                }
            }
        } finally {
            connected = false;
            try {
                // Close errors are ignored so onClosed always runs.
                stream.connection.close();
            } catch (Exception e) {
            }
            if (listener != null) {
                listener.onClosed(this);
            }
        }
    }

    /** Sends ["REQ", id, filter]; a relay replaces an earlier subscription of the same id. */
    public void subscribe(String subscriptionId, String filter) throws IOException {
        // The id is quoted as a JSON string but filter is spliced in as is, so it must already be
        // valid JSON.
        stream.sendText("[\"REQ\"," + NostrEventKt.quoteJson(subscriptionId) + "," + filter + "]");
    }

    /** Sends ["EVENT", json] through SuspendTask's publish branch. */
    public void sendRaw(String json) throws InterruptedException {
        // runBlocking makes the calling thread wait until the send finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendTask(this, json, null, 5));
    }

    /**
     * The next text message, or null when the peer sends a close frame; pings get a pong on
     * replyTo. Frames from a client are masked, frames from a server are not.
     */
    public static String readText(BufferedInputStream in, Stream replyTo) throws IOException {
        while (true) {
            int head = ContactStore.readByteOrThrow(in);
            int second = ContactStore.readByteOrThrow(in);
            // The low 7 bits give the length; 126 means a 2-byte length follows and 127 an 8-byte
            // one, big-endian, so 126 then 0x01 0x00 gives 256.
            long length = second & 0x7f;
            if (length >= 126) {
                int count = length == 126 ? 2 : 8;
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = length << 8 | ContactStore.readByteOrThrow(in);
                }
            }
            // The high bit of the second byte flags a 4-byte mask before the payload.
            byte[] mask = (second & 0x80) != 0 ? readFully(in, 4) : null;
            byte[] payload = readFully(in, (int) length);
            for (int i = 0; mask != null && i < payload.length; i++) {
                // Unmasking XORs byte i with mask[i % 4].
                payload[i] ^= mask[i & 3];
            }
            int opcode = head & 0x0f;
            // Opcode 8 (close) returns null, 9 (ping) is answered with a pong of the same payload,
            // 1 (text) returns; any other opcode is read and skipped, and the loop reads the next
            // frame.
            if (opcode == 8) {
                return null;
            } else if (opcode == 9 && replyTo != null) {
                replyTo.writeFrame(10, payload);
            } else if (opcode == 1) {
                return new String(payload, StandardCharsets.UTF_8);
            }
        }
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        // read may return fewer bytes than asked, so it loops until the array is full; end of
        // stream before that throws.
        for (int read = 0; read < length; ) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new IOException("relay closed");
            }
            read += n;
        }
        return bytes;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        // Reads byte by byte up to '\n', dropping '\r', so "HTTP/1.1 101 ...\r\n" loses its line
        // ending; end of stream throws.
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("relay closed");
            }
            if (c != '\r') {
                // Each byte is cast straight to a char, which fits the ASCII of HTTP headers.
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** The open WebSocket: its Socket, the input, and the ContactStore frame writer. */
    public static final class Stream {
        /**
         * One shared SecureRandom supplies every handshake key.
         */
        static final SecureRandom RANDOM = new SecureRandom();
        public volatile Socket connection;
        public volatile BufferedInputStream input;
        public volatile ContactStore writer;

        /** Sends text as one text frame. */
        public void sendText(String text) throws IOException {
            writeFrame(1, text.getBytes(StandardCharsets.UTF_8));
        }

        /** Writes one final, masked client frame with the opcode (1 text, 8 close, 10 pong). */
        public void writeFrame(int opcode, byte[] payload) throws IOException {
            // The writer is read into a local once, so a concurrent change between the null check
            // and the send can't cause a NullPointerException.
            ContactStore writer = this.writer;
            if (writer == null) {
                throw new IOException("relay not connected");
            }
            writer.sendFrame(opcode, payload);
        }
    }
}
