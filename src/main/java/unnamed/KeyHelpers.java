/*
 * Builds a stable string key for per-conversation settings. The same peer seen under two own
 * public keys gets two different keys.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Keys of per-conversation settings. */
public final class KeyHelpers {
    private KeyHelpers() {
    }

    /**
     * The key of the conversation between our public key and a peer: the first 16 hex digits of
     * the SHA-256 of our armored public key, a colon, then the peer's fingerprint.
     */
    public static String peerKey(String ownPublicKey, String peer) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(ownPublicKey.getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            // Eight digest bytes give 16 hex digits. The & 255 mask makes a byte of -1 print as
            // ff, not a sign-extended value.
            for (int i = 0; i < 8; i++) {
                key.append(String.format("%02x", digest[i] & 255));
            }
            return key.append(':').append(peer).toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must provide, so this is not expected to
            // happen.
            throw new IllegalStateException(e);
        }
    }
}
