package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Nostr relay client the settings restart: start connects to the given relays, stop drops
 * them. SharedStates also builds it as a lambda group with (23, 0).
 */
public final class RelayClient {
    public final int kind;
    public volatile List relays = Collections.emptyList();
    public volatile boolean running;
    /** The Nostr relay pool the relay list runs on; the message core sets its listener. */
    public final NostrRelayPool pool = new NostrRelayPool();

    public RelayClient() {
        this.kind = 0;
    }

    public RelayClient(int kind, byte unused) {
        this.kind = kind;
    }

    /** Replaces the relay list, marks the client running and (re)connects the pool to it. */
    public synchronized void start(List urls) {
        relays = new ArrayList(urls);
        running = true;
        pool.connect(relays);
    }

    public synchronized void stop() {
        relays = Collections.emptyList();
        running = false;
        pool.disconnect();
    }
}
