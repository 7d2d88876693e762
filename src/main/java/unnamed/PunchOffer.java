/*
 * Outgoing WAN message split into fixed 1024-byte chunks, with a bitmap recording which chunks the
 * peer has acknowledged. The header puts the session tag before the chunk count. The done callback
 * and tries counter are held for whoever drives the sending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A message on its way to a WAN peer: its chunks, a bitmap of the chunks acknowledged, the
 * header each chunk carries (the session tag and the chunk count), and who hears the result.
 */
public final class PunchOffer {
    public static final int CHUNK = 1024;

    public final PeerSession peer;
    public final List<byte[]> chunks = new ArrayList<>();
    public final byte[] ackedBits;
    public final byte[] header;
    public final kotlin.jvm.functions.Function1<? super Boolean, ?> done;
    public int tries;

    public PunchOffer(PeerSession peer, byte[] payload, kotlin.jvm.functions.Function1<? super Boolean, ?> done) {
        this.peer = peer;
        this.done = done;
        // The isEmpty condition makes an empty payload one empty chunk; 2500 bytes gives chunks of
        // 1024, 1024 and 452.
        for (int at = 0; at < payload.length || chunks.isEmpty(); at += CHUNK) {
            chunks.add(ByteArrays.copyOfRange(payload, at, Math.min(payload.length, at + CHUNK)));
        }
        // One bit per chunk, rounded up: 3 chunks need (3+7)/8 = 1 byte, 9 need 2.
        ackedBits = new byte[(chunks.size() + 7) / 8];
        header = ByteArrays.concat(peer.tag, ComposeUtil.intToBytes(chunks.size()));
    }

    /** Marks chunk i acknowledged; true once every chunk is. */
    public boolean ack(int i) {
        // An out-of-range index sets nothing, but completeness is still checked, so such a call
        // returns true once every chunk is in.
        if (i >= 0 && i < chunks.size()) {
            // Chunk i is bit i % 8 of byte i / 8; chunk 10 is bit 2 of byte 1.
            ackedBits[i / 8] |= (byte) (1 << (i % 8));
        }
        for (int n = 0; n < chunks.size(); n++) {
            if ((ackedBits[n / 8] & 1 << (n % 8)) == 0) {
                return false;
            }
        }
        return true;
    }
}
