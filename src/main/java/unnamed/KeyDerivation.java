/*
 * Derives key material in two HMAC passes. Extract turns ikm into a 32-byte pseudorandom key under
 * the salt. Expand then chains blocks T(i) = HMAC(prk, T(i-1) || info || i) and copies them out
 * until length bytes are filled.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HKDF with HMAC-SHA256 (RFC 5869). */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    /** Extracts a pseudorandom key from ikm with salt, then expands it with info to length bytes. */
    public static byte[] hkdf(byte[] ikm, byte[] salt, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        // At most 255 blocks of 32 bytes, so 8160 bytes is the most allowed; a request for 8161
        // throws before any hashing.
        if (length > 255 * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        // A null or empty salt becomes 32 zero bytes.
        byte[] saltKey = salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt;
        mac.init(new SecretKeySpec(saltKey, "HmacSHA256"));
        byte[] prk = mac.doFinal(ikm);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        int written = 0;
        // A length of 0 skips the loop and returns an empty array.
        for (int counter = 1; written < length; counter++) {
            mac.update(block);
            mac.update(info);
            // The counter is one byte; the length check above keeps it at 255 or less.
            mac.update((byte) counter);
            block = mac.doFinal();
            // The last block is cut short. For length 40, block 1 gives 32 bytes and block 2 gives
            // only 8.
            int n = Math.min(block.length, length - written);
            System.arraycopy(block, 0, out, written, n);
            written += n;
        }
        return out;
    }
}
