/*
 * One call returns the whole map; a peer is found by its lower-cased fingerprint.
 */
package unnamed;

import java.util.Map;

/** Supplies the LAN keys: lower-case fingerprint of each paired peer to the key it shares with us. */
public interface LanResolver {
    Map<String, byte[]> peerKeys();
}
