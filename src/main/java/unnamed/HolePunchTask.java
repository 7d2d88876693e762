/*
 * Runs one scheduled tick of the coordinator, chosen by mode, while holding the coordinator's
 * monitor so ticks never interleave with each other or with other code synchronized on it. It
 * reads and changes the coordinator's shared state directly: the outgoing offer map, the peer map
 * and peer states, the UDP socket and the scheduled tasks. The retry and punch ticks cancel and
 * clear their own task once nothing is left for them to do.
 */
package unnamed;

import java.util.Iterator;

/**
 * A WAN scheduler tick: 0 gather (candidates, then OFFER/ANSWER to peers still gathering),
 * 1 resend the chunks not yet acknowledged, 2 punch, 3 keep-alive, 4 STUN follow-up.
 */
public final class HolePunchTask implements Runnable {
    public final HolePunchCoordinator coordinator;
    public final int mode;

    public HolePunchTask(HolePunchCoordinator coordinator, int mode) {
        this.coordinator = coordinator;
        this.mode = mode;
    }

    @Override
    public void run() {
        HolePunchCoordinator c = coordinator;
        synchronized (c) {
            switch (mode) {
                case 0:
                    c.collectLocalAddresses();
                    c.processPeers();
                    break;
                case 1: {
                    // Each retry resends the unacknowledged chunks; after maxRetries the send has failed
                    Iterator<java.util.Map.Entry<Integer, PunchOffer>> it = c.store.outgoing.entrySet().iterator();
                    // Removal goes through the iterator so entries can be dropped while the map is
                    // walked.
                    while (it.hasNext()) {
                        java.util.Map.Entry<Integer, PunchOffer> entry = it.next();
                        PunchOffer offer = entry.getValue();
                        PeerSession p = offer.peer;
                        // tries is raised before the test: with maxRetries 3 the first three ticks
                        // resend and the fourth drops the offer; a peer that is no longer
                        // connected drops it at once.
                        if (++offer.tries > c.maxRetries || p.state != PeerState.CONNECTED) {
                            it.remove();
                            // The waiting sender is told false only after the entry is removed.
                            offer.done.invoke(Boolean.FALSE);
                        } else {
                            c.sendPunchPackets(entry.getKey(), offer, p.key, p.address);
                        }
                    }
                    // With nothing outstanding the retry task is cancelled without interrupting
                    // and cleared, so the next send can schedule a new one.
                    if (c.store.outgoing.isEmpty() && c.retryTask != null) {
                        c.retryTask.cancel(false);
                        c.retryTask = null;
                    }
                    break;
                }
                case 2: {
                    // A punch [0x10][tag] to each candidate of each punching peer; a peer not
                    // reached in punchBatchSize ticks goes back to idle
                    boolean punching = false;
                    for (PeerSession p : c.peers.values()) {
                        if (p.state != PeerState.PUNCHING) {
                            continue;
                        }
                        // Counted per tick: with punchBatchSize 10, ticks one to ten punch and the
                        // eleventh sets the peer idle and removes it.
                        if (++p.punches > c.punchBatchSize) {
                            c.setPeerState(p, PeerState.IDLE);
                            c.peers.remove(p.peerId);
                            continue;
                        }
                        punching = true;
                        for (String candidate : p.candidates) {
                            // Candidate strings that do not parse are skipped.
                            PeerAddress to = PeerAddress.parse(candidate);
                            if (to != null) {
                                c.udpSocket.send(ByteArrays.concat(new byte[]{0x10}, p.tag), to.host, to.port);
                            }
                        }
                    }
                    if (!punching && c.punchTask != null) {
                        c.punchTask.cancel(false);
                        c.punchTask = null;
                    }
                    break;
                }
                case 3:
                    // Keep-alive [0x11][tag] keeps each connected peer's NAT mapping open
                    for (PeerSession p : c.peers.values()) {
                        if (p.state == PeerState.CONNECTED) {
                            // Sent to the peer's settled address, not its candidate list.
                            c.udpSocket.send(ByteArrays.concat(new byte[]{0x11}, p.tag), p.address.host, p.address.port);
                        }
                    }
                    break;
                // Every mode other than 0 to 3 lands here, not only 4.
                default:
                    // No STUN answer within a second: the next gather tick asks again
                    if (c.localUfrag == null) {
                        c.transactionId = null;
                    }
                    break;
            }
        }
    }
}
