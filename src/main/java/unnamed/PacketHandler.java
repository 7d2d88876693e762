/*
 * All the work happens in onPacket under the coordinator's lock. A STUN success answer is handled
 * first. Every other datagram must carry a known peer's tag right after its type byte, or it is
 * dropped. Punch packets connect the peer through onPeerResponse, acks complete outgoing offers in
 * the coordinator's store, and data chunks are opened with the peer's key, acknowledged and fed to
 * the store; a completed message goes to the transport's inbox.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Arrays;

/**
 * kind 14: handles each datagram the WAN socket receives: the STUN answer (our public address
 * becomes localUfrag), punches [0x10][tag] (answered with [0x11][tag]) and their answers and
 * keep-alives, which connect the peer; data chunks
 * [0x14][tag(8) count(4)][id(4)][index(4)][seal(key, sealPrefix ‖ header ‖ id ‖ index ‖ chunk)],
 * acknowledged with [0x13][tag][id][index] and put together; and those acknowledgements.
 */
public final class PacketHandler {
    public final int kind;
    public final HolePunchCoordinator coordinator;

    public PacketHandler(int kind, HolePunchCoordinator coordinator) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    public void onPacket(byte[] data, PeerAddress from) {
        HolePunchCoordinator c = coordinator;
        // Locking the coordinator keeps its peers, store and STUN fields from changing mid-packet
        // under other code that locks the same object.
        synchronized (c) {
            // Type bytes 0x01 0x01 mark a STUN Binding success response; 20 bytes is the STUN
            // header size.
            if (data.length >= 20 && data[0] == 1 && data[1] == 1) {
                onStunAnswer(c, data);
                return;
            }
            PeerSession p = null;
            // The tag is compared from byte 1. The loop keeps the last peer that matches, and a
            // packet that matches no peer ends here.
            for (PeerSession s : c.peers.values()) {
                if (CryptoUtil.startsWith(data, 1, s.tag)) {
                    p = s;
                }
            }
            if (p == null) {
                return;
            }
            switch (data[0]) {
                case 0x10:
                    // The punch is answered with 0x11 and the same tag to the sender's address,
                    // then counted as a response as well, because a packet arriving in either
                    // direction shows the path is open.
                    c.udpSocket.send(ByteArrays.concat(new byte[]{0x11}, p.tag), from.host, from.port);
                    c.onPeerResponse(p, from);
                    break;
                case 0x11:
                    c.onPeerResponse(p, from);
                    break;
                case 0x13: {
                    // An ack needs type, an 8-byte tag, id and index: 1 + 8 + 4 + 4 = 17 bytes.
                    if (data.length < 17) {
                        return;
                    }
                    int id = readInt(data, 9);
                    PunchOffer offer = c.store.outgoing.get(id);
                    // The ack counts only when the offer was sent to this same peer. When ack
                    // reports the offer complete, the offer is removed and its done callback
                    // receives true.
                    if (offer != null && offer.peer == p && offer.ack(readInt(data, 13))) {
                        c.store.outgoing.remove(id);
                        offer.done.invoke(Boolean.TRUE);
                    }
                    break;
                }
                case 0x14: {
                    // A chunk needs the 21-byte clear header before any sealed bytes.
                    if (data.length < 21) {
                        return;
                    }
                    byte[] head = Arrays.copyOfRange(data, 1, 21);
                    // Bytes 1 to 20 hold the tag, count, id and index, and everything after them
                    // is the sealed part.
                    byte[] plain = CryptoUtil.open(p.key, Arrays.copyOfRange(data, 21, data.length));
                    byte[] expected = ByteArrays.concat(CryptoUtil.sealPrefix, head);
                    // A null from open, or plaintext that does not start with sealPrefix plus the
                    // clear header, drops the packet, so the header fields used below must match
                    // the ones sealed inside.
                    if (plain == null || !CryptoUtil.startsWith(plain, 0, expected)) {
                        return;
                    }
                    // The chunk is acknowledged before it is assembled. The reply is 0x13, the
                    // tag, then id and index copied from bytes 13 to 20, which is the layout case
                    // 0x13 reads back; a repeated chunk is acknowledged again.
                    c.udpSocket.send(ByteArrays.concat(ByteArrays.concat(new byte[]{0x13}, p.tag),
                            Arrays.copyOfRange(data, 13, 21)), from.host, from.port);
                    // put receives the peer, id, count, index and chunk, in that order; a non-null
                    // result is the whole message.
                    byte[] whole = c.store.put(p.peerId, readInt(data, 13), readInt(data, 9), readInt(data, 17),
                            Arrays.copyOfRange(plain, expected.length, plain.length));
                    WanTransport holder = c.stateHolder;
                    // A finished message is dropped when no transport or no inbox is set.
                    if (whole != null && holder != null && holder.inbox != null) {
                        holder.inbox.invoke(p.peerId, whole);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /** A Binding success answer to our request: XOR-MAPPED-ADDRESS (or MAPPED-ADDRESS) is our public ip:port. */
    private static void onStunAnswer(HolePunchCoordinator c, byte[] data) {
        byte[] tid = c.transactionId;
        // Only an answer carrying the transaction id we sent, at offset 8, is accepted.
        if (tid == null || !CryptoUtil.startsWith(data, 8, tid)) {
            return;
        }
        int at = 20;
        // Attributes start after the 20-byte header. Reading stops once fewer than 12 bytes
        // remain, which is the size of an IPv4 address attribute.
        while (at + 12 <= data.length) {
            int type = (data[at] & 255) << 8 | data[at + 1] & 255;
            int length = (data[at + 2] & 255) << 8 | data[at + 3] & 255;
            // Byte 5 of an address attribute is the family, and 1 means IPv4; other families are
            // skipped.
            if ((type == 0x20 || type == 1) && data[at + 5] == 1) {
                boolean xor = type == 0x20;
                // The XOR form masks the port with the top half of the magic cookie; for example,
                // a wire value of 0x3012 gives 0x3012 ^ 0x2112 = 0x1100, which is port 4352.
                int port = ((data[at + 6] & 255) << 8 | data[at + 7] & 255) ^ (xor ? 0x2112 : 0);
                byte[] ip = Arrays.copyOfRange(data, at + 8, at + 12);
                // The XOR address is unmasked with the cookie bytes at offsets 4 to 7 of the
                // header.
                for (int k = 0; xor && k < 4; k++) {
                    ip[k] ^= data[4 + k];
                }
                try {
                    c.localUfrag = InetAddress.getByAddress(ip).getHostAddress() + ":" + port;
                } catch (Exception e) {
                    return;
                }
                // Clearing the id makes any later answer to the same request be ignored;
                // processPeers then runs with the public address known.
                c.transactionId = null;
                c.processPeers();
                return;
            }
            // Attribute values are padded to four bytes; for example, a length of 5 rounds up to
            // 8, so the next attribute starts 12 bytes on.
            at += 4 + (length + 3 & ~3);
        }
    }

    private static int readInt(byte[] data, int at) {
        // Reads four bytes as a big-endian int; the caller must make sure at + 3 is inside the
        // array.
        return (data[at] & 255) << 24 | (data[at + 1] & 255) << 16 | (data[at + 2] & 255) << 8 | data[at + 3] & 255;
    }
}
