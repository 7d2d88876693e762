// Stands in for the app's HTTP relay server: HTTPS on loopback, keeps the envelopes POSTed to /inbox/<mailbox> and hands them on to a GET there;
// as the push gateway, keeps the endpoints POSTed to /push until a DELETE there drops them.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRelayStub {
    /** Envelopes waiting, by mailbox. */
    public final Map<String, List<byte[]>> inboxes = new ConcurrentHashMap<>();
    /** Push endpoints the gateway holds: each endpoint to the JSON it came in. */
    public final Map<String, String> pushes = new ConcurrentHashMap<>();
    public final HttpsServer server;
    /** https://127.0.0.1:<port>, for cp.relayBaseURL. */
    public final String baseUrl;
    /** How long a GET of a mailbox waits, once it took the envelopes, before it answers (ms), as a relay across the internet answers late. */
    public volatile long delay;

    /** Starts on a free loopback port with a fresh self-signed certificate, which this JVM's https connections trust. */
    public HttpRelayStub() throws Exception {
        File store = new File(Files.createTempDirectory("relay").toFile(), "relay.p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC", "-alias", "relay",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", store.getPath(), "-storepass", "secret")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * POST /inbox/<mailbox> keeps the body (204); GET there answers the waiting envelopes as a JSON array of Base64 and clears them;
     * POST /push keeps the endpoint of its JSON, DELETE there drops it (204); anything else is 404.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String mailbox = path.startsWith("/inbox/") ? path.substring(7) : "";
        byte[] sent = exchange.getRequestBody().readAllBytes();
        if (path.equals("/push")) {
            try {
                String json = new String(sent, StandardCharsets.UTF_8), endpoint = new JSONObject(json).getString("endpoint");
                if (exchange.getRequestMethod().equals("POST")) {
                    pushes.put(endpoint, json);
                } else {
                    pushes.remove(endpoint);
                }
                exchange.sendResponseHeaders(204, -1);
            } catch (JSONException e) {
                exchange.sendResponseHeaders(400, -1);
            }
        } else if (mailbox.isEmpty() || mailbox.contains("/")) {
            exchange.sendResponseHeaders(404, -1);
        } else if (exchange.getRequestMethod().equals("POST")) {
            inboxes.computeIfAbsent(mailbox, k -> new ArrayList<>()).add(sent);
            exchange.sendResponseHeaders(204, -1);
        } else {
            List<byte[]> waiting = inboxes.remove(mailbox);
            StringBuilder json = new StringBuilder("[");
            for (byte[] envelope : waiting == null ? new ArrayList<byte[]>() : waiting) {
                json.append(json.length() > 1 ? "," : "").append('"').append(Base64.getEncoder().encodeToString(envelope)).append('"');
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
