/*
 * Coordinates UDP hole punching with remote peers. The constructor creates a UDP transport,
 * installs a PacketHandler on it and starts a daemon receive thread. A single-thread scheduler
 * runs HolePunchTask jobs with codes 0, 2, 3 and 4 as one-shot or periodic timers. Each periodic
 * timer is guarded by its future field, so it starts at most once. Signaling goes out through the
 * outbound WanTransport as OFFER or ANSWER envelopes that carry local "ip:port" strings plus the
 * ufrag. Peers move through GATHERING, PUNCHING and CONNECTED via setPeerState, which mirrors
 * connected peer ids into stateHolder and reports the count to its listener.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class HolePunchCoordinator {

    /**
     * punchIntervalMs is the punch timer's period; gatherIntervalMs is both the first delay and
     * the period of the gather timer; keepAliveMs serves the same two roles for the keep-alive
     * timer.
     */
    public final long punchIntervalMs = 250L;
    public final int punchBatchSize = 40;
    public final long keepAliveMs = 15_000L;
    public final long gatherIntervalMs = 2_000L;
    public final int maxRetries = 15;
    public final long retryDelayMs = 500L;
    public final int maxPeers = 20;
    public final int recvBuf = 256;
    public final int sendBuf = 256;

    public final NodeConfig config;
    public final WanTransport inbound;
    public final WanTransport outbound;
    public final UdpTransport udpSocket;
    public final ScheduledExecutorService scheduler;

    /**
     * Active sessions keyed by string. As a ConcurrentHashMap, it lets processPeers and
     * onPeerResponse iterate its values while entries change, without a
     * ConcurrentModificationException.
     */
    public final ConcurrentHashMap<String, PeerSession> peers = new ConcurrentHashMap<>();
    public final HashMap<String, PeerSession> pendingByKey = new HashMap<>();
    public final HashMap<Integer, PeerSession> pendingById = new HashMap<>();
    public final PeerStore store;
    public final HashSet<String> knownOffers = new HashSet<>();

    /**
     * Set once by collectLocalAddresses just before the binding request goes out. While it or
     * localUfrag is non-null, no further request is sent.
     */
    public volatile byte[] transactionId;
    /**
     * When non-null, appended as the last field of every OFFER and ANSWER, after the address
     * strings.
     */
    public volatile String localUfrag;
    public int attempt = 1;
    /**
     * Starts empty and is replaced by an "ip:port" list on the first collectLocalAddresses call.
     * If no usable address is found, the new list is also empty, so the next call scans the
     * interfaces again.
     */
    public List<String> localAddresses = EmptyLists.EMPTY;
    /**
     * When null, setPeerState changes only the session's own state and notifies no one.
     */
    public WanTransport stateHolder;

    /**
     * A null handle means that timer is not scheduled. Each handle is checked for null before
     * scheduling, so one timer serves all peers.
     */
    public ScheduledFuture<?> punchTask;
    public ScheduledFuture<?> gatherTask;
    public ScheduledFuture<?> keepAliveTask;
    public ScheduledFuture<?> retryTask;

    public HolePunchCoordinator(NodeConfig config, WanTransport inbound, WanTransport outbound)
            throws SocketException {
        this.config = config;
        this.inbound = inbound;
        this.outbound = outbound;
        this.udpSocket = new UdpTransport();
        this.scheduler = Executors.newSingleThreadScheduledExecutor(
                new SchedulerThreadFactory()
        );
        this.store = new PeerStore();
        // The handler is installed before the receive loop starts, so the loop never sees a packet
        // without a handler.
        udpSocket.packetHandler = new PacketHandler(14, this);
        // The receive thread is started only once per transport
        if (udpSocket.receiving) {
            return;
        }
        udpSocket.receiving = true;
        ReceiveLoop receiveLoop = new ReceiveLoop(17, udpSocket);
        Thread receiver = new WorkerThread(receiveLoop);
        // As a daemon, the receive thread does not keep the JVM running after the non-daemon
        // threads finish.
        receiver.setDaemon(true);
        receiver.setName("ponydirect-udp-recv");
        receiver.start();
    }

    /**
     * Appends the items of source that are not already in target, keeping source order; repeats
     * inside source are also dropped. For example, target [a, b] plus source [b, c, c] gives [a,
     * b, c]. Duplicates already in target are left as they are.
     */
    public static void addAllUnique(List<String> target,
                                    List<String> source) {
        HashSet<String> seen = new HashSet<>(target);
        int size = source.size();
        for (int i = 0; i < size; i++) {
            String item = source.get(i);
            if (seen.add(item)) {
                target.add(item);
            }
        }
    }

    /**
     * Calling this again does nothing while the timer exists. The first run comes after
     * gatherIntervalMs, 2000 ms, and later runs follow every 2000 ms.
     */
    public final void startGatherTimer() {
        if (gatherTask != null) {
            return;
        }
        gatherTask = scheduler.scheduleAtFixedRate(
                new HolePunchTask(this, 0),
                gatherIntervalMs, gatherIntervalMs, TimeUnit.MILLISECONDS
        );
    }

    /**
     * Sends signaling only for sessions still in GATHERING; sessions in other states are skipped.
     * Role ordinal 1 gets an ANSWER and role ordinal 0 gets an OFFER via sendOffer, both carrying
     * the local addresses plus the ufrag. Any other ordinal calls Errors.unreachable() and
     * returns, leaving the remaining sessions unvisited for this pass.
     */
    public final void processPeers() {
        for (PeerSession p : peers.values()) {
            switch (p.role.ordinal()) {
                default: {
                    Errors.unreachable();
                    return;
                }
                case 1: {
                    if (p.state == PeerState.GATHERING) {
                        // Copies localAddresses so that adding the ufrag does not change the
                        // shared list.
                        ArrayList<String> fields = new ArrayList<>(localAddresses);
                        String ufrag = localUfrag;
                        if (ufrag != null) {
                            fields.add(ufrag);
                        }
                        outbound.send(new Envelope(
                                MessageType.ANSWER,
                                fields,
                                p.token,
                                null,
                                8
                        ), p.peerId);
                    }
                    break;
                }
                case 0: {
                    if (p.state == PeerState.GATHERING) {
                        sendOffer(p);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Runs two independent steps. The first fills localAddresses when it is empty. The second
     * sends one STUN binding request to config.host and config.port, and schedules task code 4 one
     * second later. The second step runs only while both localUfrag and transactionId are null.
     */
    public final void collectLocalAddresses() {
        if (localAddresses.isEmpty()) {
            List<String> raw = new ArrayList<>();
            try {
                // Non-loopback IPv4 addresses of interfaces that are up
                Enumeration<NetworkInterface> ifaces
                        = NetworkInterface.getNetworkInterfaces();
                while (ifaces.hasMoreElements()) {
                    NetworkInterface ni = ifaces.nextElement();
                    if (ni.isUp() && !ni.isLoopback()) {
                        Enumeration<InetAddress> addrs
                                = ni.getInetAddresses();
                        while (addrs.hasMoreElements()) {
                            InetAddress a = addrs.nextElement();
                            if (a instanceof Inet4Address
                                    && (!((Inet4Address) a)
                                    .isLoopbackAddress())) {
                                String ip = ((Inet4Address) a)
                                        .getHostAddress();
                                if (ip != null && ip.length() > 0
                                        && !ip.equals("0.0.0.0")) {
                                    raw.add(ip);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            List<String> withPort = new ArrayList<>(SelectionUtil.initialCapacity(raw));
            for (String ip : raw) {
                withPort.add(ip + ":" + udpSocket.socket.getLocalPort());
            }
            localAddresses = withPort;
        }

        String ufrag = localUfrag;
        if (ufrag == null && transactionId == null) {
            // A fresh random 12-byte id is stored before the send, so a repeated call cannot send
            // a second request.
            byte[] tid = new byte[12];
            CryptoUtil.random.nextBytes(tid);
            transactionId = tid;

            // STUN binding request: type 0x0001, length 0, magic cookie, transaction id
            byte[] bindReq = new byte[20];
            bindReq[0] = 0;
            bindReq[1] = 1;
            bindReq[2] = 0;
            bindReq[3] = 0;
            bindReq[4] = 33;
            bindReq[5] = 18;
            bindReq[6] = (byte) 164;
            bindReq[7] = 66;
            // The 12 id bytes fill offsets 8 to 19, which makes the request exactly 20 bytes with
            // an empty attribute section.
            System.arraycopy(tid, 0, bindReq, 8, 12);

            udpSocket.send(bindReq, config.host, config.port);

            scheduler.schedule(new HolePunchTask(this, 4), 1L,
                    TimeUnit.SECONDS);
        }
    }

    /**
     * Records the address the peer answered from. The state changes to CONNECTED only if it is not
     * already CONNECTED, so the listener is not notified twice for the same change. The first
     * response anywhere starts the shared keep-alive timer.
     */
    public final void onPeerResponse(PeerSession p, PeerAddress addr) {
        p.address = addr;
        if (p.state != PeerState.CONNECTED) {
            setPeerState(p, PeerState.CONNECTED);
        }
        if (keepAliveTask == null) {
            keepAliveTask = scheduler.scheduleAtFixedRate(
                    new HolePunchTask(this, 3),
                    keepAliveMs, keepAliveMs, TimeUnit.MILLISECONDS
            );
        }
        // This session is already CONNECTED at this point, so the scan only finds other sessions
        // that are still punching.
        boolean anyPunching = false;
        for (PeerSession item : peers.values()) {
            if (item.state == PeerState.PUNCHING) {
                anyPunching = true;
                break;
            }
        }
        if (!anyPunching) {
            Future<?> task = punchTask;
            if (task != null) {
                // cancel(false) lets a punch run already in progress finish instead of
                // interrupting it; clearing the handle lets startPunching schedule a new timer
                // later.
                task.cancel(false);
            }
            punchTask = null;
        }
    }

    /**
     * Builds the OFFER from a copy of localAddresses so that adding the ufrag does not change the
     * shared list.
     */
    public final void sendOffer(PeerSession p) {
        ArrayList<String> fields = new ArrayList<>(localAddresses);
        String ufrag = localUfrag;
        if (ufrag != null) {
            fields.add(ufrag);
        }
        outbound.send(new Envelope(
                MessageType.OFFER,
                fields,
                p.token,
                null,
                8
        ), p.peerId);
    }

    /**
     * Sends one datagram per chunk not yet marked in offer.ackedBits. Chunk i is acknowledged when
     * bit i % 8 of byte i / 8 is set: chunk 10 checks byte 1 with mask 4. A bitmap shorter than
     * the chunk count counts the chunks past its end as unacknowledged, so they are sent.
     */
    public final void sendPunchPackets(int id, PunchOffer offer, byte[] aesKey,
                                       PeerAddress addr) {
        List<byte[]> chunks = offer.chunks;
        int count = chunks.size();
        for (int i = 0; i < count; i++) {
            // ackedBits is read again for each chunk, so an array replaced on the offer during the
            // loop is used for the remaining chunks.
            byte[] acked = offer.ackedBits;
            int byteIdx = i / 8;
            int bitIdx = i % 8;
            // Skip chunks already marked in the bitmap
            if (byteIdx < acked.length
                    && (acked[byteIdx] & 1 << bitIdx) != 0) {
                continue;
            }
            byte[] chunk = chunks.get(i);
            // payload is the offer header, then the id bytes, then the chunk index bytes.
            byte[] payload = ByteArrays.concat(
                    ByteArrays.concat(
                            offer.header, ComposeUtil.intToBytes(id)
                    ),
                    ComposeUtil.intToBytes(i)
            );
            // The sealed plaintext is sealPrefix, then payload, then the chunk bytes.
            byte[] ciphertext = CryptoUtil.seal(
                    aesKey,
                    ByteArrays.concat(
                            ByteArrays.concat(CryptoUtil.sealPrefix, payload),
                            chunk
                    )
            );
            // The datagram is a leading byte 20, then payload in the clear, then the ciphertext,
            // so the receiver can read the id and index before decrypting.
            byte[] datagram = ByteArrays.concat(
                    ByteArrays.concat(
                            new byte[]{20},
                            payload
                    ),
                    ciphertext
            );
            udpSocket.send(datagram, addr.host, addr.port);
        }
    }

    /**
     * Sets the session's state first, then mirrors it into stateHolder. CONNECTED adds the peer id
     * to the set; any other state removes it. The count is captured while holding holder.lock, and
     * the listener is called after the lock is released, so the callback runs without holding it.
     */
    public final void setPeerState(PeerSession p, PeerState newState) {
        p.state = newState;
        WanTransport holder = this.stateHolder;
        if (holder != null) {
            int count;
            synchronized (holder.lock) {
                if (newState == PeerState.CONNECTED) {
                    holder.connectedPeers.add(p.peerId);
                } else {
                    holder.connectedPeers.remove(p.peerId);
                }
                count = holder.connectedPeers.size();
            }
            PeerCountListener listener = holder.listener;
            if (listener != null) {
                listener.onCountChanged(count);
            }
        }
    }

    /**
     * Only a GATHERING or PUNCHING session can start punching; a CONNECTED or other session is
     * ignored. A single punch timer serves every session: it starts with no delay and repeats
     * every 250 ms until onPeerResponse finds no session left in PUNCHING.
     */
    public final void startPunching(PeerSession p) {
        PeerState before = p.state;
        if (before != PeerState.GATHERING && before != PeerState.PUNCHING) {
            return;
        }
        if (before != PeerState.PUNCHING) {
            setPeerState(p, PeerState.PUNCHING);
        }
        if (punchTask != null) {
            return;
        }
        punchTask = scheduler.scheduleAtFixedRate(
                new HolePunchTask(this, 2),
                0L, punchIntervalMs, TimeUnit.MILLISECONDS
        );
    }
}
