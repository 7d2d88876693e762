/*
 * State of one WAN direct peering attempt, shared between threads: state and address are volatile
 * so a write on one thread is seen by others. Key and tag derive only from the token at
 * construction, so both sides holding the same token compute the same key and tag without sending
 * either.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * One WAN direct peer: whether we offered or answered, its state, the attempt's token, its name,
 * its address once a punch got through, and its candidates. The chunk key is SHA-256 of the token
 * (which travels only through the signalling channel); tag, the first 8 bytes of the key's hash,
 * names the session in each datagram.
 */
public final class PeerSession {
    public enum Role { OFFERER, ANSWERER }

    public final Role role;
    public volatile PeerState state = PeerState.GATHERING;
    public final String token;
    public final String peerId;
    public volatile PeerAddress address;
    public List<String> candidates = EmptyLists.EMPTY;
    public final byte[] key;
    public final byte[] tag;
    /** Punch ticks so far; the attempt ends after punchBatchSize of them. */
    public int punches;

    public PeerSession(Role role, String token, String peerId) {
        this.role = role;
        this.token = token;
        this.peerId = peerId;
        // Key is SHA-256 of the token's UTF-8 bytes; any other token gives a different key and
        // tag.
        this.key = CryptoUtil.sha256(token.getBytes(StandardCharsets.UTF_8));
        // Tag is the first 8 bytes of SHA-256(key), so it is a hash of the hash of the token.
        this.tag = Arrays.copyOf(CryptoUtil.sha256(key), 8);
    }
}
