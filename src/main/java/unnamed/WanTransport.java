/*
 * Connects the hole-punching manager to the rest of the app. start and stop control the manager's
 * lifetime. connect and the envelope receive create or update peer sessions in the manager's table
 * while holding the manager's own lock. send(Envelope) carries signalling out through relay as
 * JSON, and receive(byte[]) parses it back. The payload send queues chunks for a connected peer
 * under one shared retry timer.
 */
package unnamed;

import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WAN direct: the hole-punching manager, our own name, the names of the peers connected and who
 * hears their count. It is the manager's signalling channel both ways: send hands an OFFER or
 * ANSWER to relay, and receive takes one from it. Whole messages from peers go to inbox.
 */
public final class WanTransport {
    public volatile HolePunchCoordinator manager;
    /** Our own name; only the side whose name sorts first starts an attempt. */
    public volatile String pendingName;
    /**
     * Guards connectedPeers; stop clears that set while holding this lock.
     */
    public final Object lock = new Object();
    public final HashSet<String> connectedPeers = new HashSet<>();
    public volatile PeerCountListener listener;
    /** The outbound signalling channel: (encoded envelope, peer name); run on the manager's thread. */
    public volatile Function2<byte[], String, ?> relay;
    /** Takes (peer name, message) for each whole message a peer sent. */
    public volatile Function2<String, byte[], ?> inbox;

    /** Starts the manager once, with its STUN server and our own name (lowercased, as peers are keyed). */
    public synchronized void start(NodeConfig config, String ownName) {
        // The name is updated on every call, even when the manager is already running. Locale.ROOT
        // makes the lowercasing the same whatever the device locale.
        pendingName = ownName == null ? null : ownName.toLowerCase(java.util.Locale.ROOT);
        if (manager != null) {
            return;
        }
        try {
            // If the socket cannot be opened, manager stays null, so WAN stays off and a later
            // start tries again.
            HolePunchCoordinator m = new HolePunchCoordinator(config, this, this);
            m.stateHolder = this;
            manager = m;
        } catch (SocketException ignored) {
        }
    }

    /** Stops the manager: its timers end and its socket closes; no peer stays connected. */
    public synchronized void stop() {
        HolePunchCoordinator m = manager;
        // Cleared before the shutdown, so anything reading manager from now on sees WAN as off.
        manager = null;
        if (m != null) {
            // shutdownNow cancels pending timers and retries; closing the socket makes a blocked
            // receive on it throw.
            m.scheduler.shutdownNow();
            m.udpSocket.socket.close();
        }
        synchronized (lock) {
            connectedPeers.clear();
        }
    }

    /** Sends an OFFER or ANSWER to the peer through the relay, signed with our name, as JSON {wan, fields, token, sender}. */
    public void send(Envelope envelope, String peerId) {
        // relay is read once, so a concurrent change cannot make it null between the check and the
        // call.
        Function2<byte[], String, ?> channel = relay;
        if (channel != null) {
            try {
                byte[] json = new JSONObject().put("wan", envelope.type.name()).put("fields", new JSONArray(envelope.fields))
                        .put("token", envelope.token).put("sender", pendingName).toString().getBytes(StandardCharsets.UTF_8);
                // The relay runs on the manager's scheduler, not on the caller's thread.
                manager.scheduler.execute(() -> channel.invoke(json, peerId));
            } catch (JSONException ignored) {
            }
        }
    }

    /** Takes an envelope from the relay if it is WAN signalling (dropped while WAN is off); false for any other. */
    public boolean receive(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            ArrayList<String> fields = new ArrayList<>();
            for (int i = 0; i < json.getJSONArray("fields").length(); i++) {
                fields.add(json.getJSONArray("fields").getString(i));
            }
            // A missing key raises JSONException and an unknown type makes valueOf raise
            // IllegalArgumentException; both mean the bytes are not WAN signalling, and the method
            // returns false. For example, {"wan":"OFFER","fields":["a"],"token":"t","sender":"p"}
            // parses, but the same object without token does not.
            Envelope envelope = new Envelope(MessageType.valueOf(json.getString("wan")), fields, json.getString("token"), json.getString("sender"), 0);
            if (manager != null) {
                receive(envelope);
            }
            // True even while WAN is off: the envelope was signalling and is simply dropped.
            return true;
        } catch (JSONException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Starts an attempt to reach the peer: we offer, once our STUN address is known or the next gather tick comes. */
    public void connect(String peerId) {
        HolePunchCoordinator m = manager;
        synchronized (m) {
            PeerSession old = m.peers.get(peerId);
            // Read as (old present and not IDLE) or table full, so a full table refuses even a
            // peer whose old session is IDLE.
            if (old != null && old.state != PeerState.IDLE || m.peers.size() >= m.maxPeers) {
                return;
            }
            byte[] token = new byte[16];
            CryptoUtil.random.nextBytes(token);
            // 16 random bytes give a 32-character hex token, which ties the answer to this offer.
            PeerSession p = new PeerSession(PeerSession.Role.OFFERER, org.bouncycastle.util.encoders.Hex.toHexString(token), peerId);
            m.peers.put(peerId, p);
            m.collectLocalAddresses();
            m.startGatherTimer();
            // Without a local ufrag yet, the offer waits for the gather timer started above.
            if (m.localUfrag != null) {
                m.sendOffer(p);
            }
        }
    }

    /** A signalling envelope from the relay: an OFFER is answered and punched; an ANSWER starts our punching. */
    public void receive(Envelope envelope) {
        HolePunchCoordinator m = manager;
        synchronized (m) {
            PeerSession p = m.peers.get(envelope.sender);
            if (envelope.type == MessageType.OFFER) {
                // A new token replaces the existing session whatever its role; only a peer with no
                // session is checked against maxPeers.
                if (p == null || !p.token.equals(envelope.token)) {
                    if (p == null && m.peers.size() >= m.maxPeers) {
                        return;
                    }
                    p = new PeerSession(PeerSession.Role.ANSWERER, envelope.token, envelope.sender);
                    m.peers.put(envelope.sender, p);
                }
                p.candidates = envelope.fields;
                // Each offer starts the punch count over and returns the session to GATHERING.
                p.punches = 0;
                m.setPeerState(p, PeerState.GATHERING);
                m.collectLocalAddresses();
                m.startGatherTimer();
                m.processPeers();
                m.startPunching(p);
            } else if (p != null && p.role == PeerSession.Role.OFFERER && p.token.equals(envelope.token)) {
                p.candidates = envelope.fields;
                m.startPunching(p);
            }
        }
    }

    /**
     * Sends a message to a connected peer in sealed chunks, resent until acknowledged; done
     * hears true once every chunk is, false after the last retry. False when the peer isn't
     * connected.
     */
    public boolean send(String peerId, byte[] payload, kotlin.jvm.functions.Function1<? super Boolean, ?> done) {
        HolePunchCoordinator m = manager;
        synchronized (m) {
            PeerSession p = m.peers.get(peerId);
            // Only CONNECTED peers take data; otherwise the caller gets false and done is never
            // called.
            if (p == null || p.state != PeerState.CONNECTED) {
                return false;
            }
            // Taken while holding the manager's lock, so each message gets its own id.
            int id = m.store.nextId++;
            PunchOffer offer = new PunchOffer(p, payload, done);
            // Stored under its id in outgoing before the first packets go out.
            m.store.outgoing.put(id, offer);
            m.sendPunchPackets(id, offer, p.key, p.address);
            // One retry task serves all pending messages; it is created only when none exists and
            // is reused after that.
            if (m.retryTask == null) {
                m.retryTask = m.scheduler.scheduleAtFixedRate(new HolePunchTask(m, 1), m.retryDelayMs,
                        m.retryDelayMs, TimeUnit.MILLISECONDS);
            }
            return true;
        }
    }
}
