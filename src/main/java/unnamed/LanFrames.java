/*
 * Provides the byte-level pieces of the LAN link: the preamble and proof labels as constants, a
 * frame encoder, an HMAC helper, and a constant-time compare for checking proofs. The one
 * SecureRandom is shared process-wide through a public field.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 Framing and proofs of the LAN link: a 4-byte preamble opens each connection, then frames
 [type u8][length u32 big-endian][payload]. Each side proves the shared key with an HMAC-SHA256
 over its label and the nonces.
 */
public final class LanFrames {
    public static final byte[] PREAMBLE = {'L', 'N', 'K', 1};
    /**
     * Separate client and server labels make the two proofs differ even over the same nonces, so
     * one direction's MAC can never equal the other's.
     */
    public static final byte[] CLIENT_LABEL = "lan-client-proof".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] SERVER_LABEL = "lan-server-proof".getBytes(StandardCharsets.US_ASCII);
    public static final SecureRandom random = new SecureRandom();

    private LanFrames() {
    }

    public static byte[] encodeFrame(byte type, byte[] payload) {
        // The header is 5 bytes: a type byte, then four length bytes, most significant first. A
        // 300-byte payload gets length bytes 00 00 01 2C.
        byte[] encoded = new byte[5 + payload.length];
        int length = payload.length;
        encoded[0] = type;
        // The >>> shift fills with zeros, and each byte cast keeps only the low 8 bits.
        encoded[1] = (byte) (length >>> 24);
        encoded[2] = (byte) (length >>> 16);
        encoded[3] = (byte) (length >>> 8);
        encoded[4] = (byte) length;
        System.arraycopy(payload, 0, encoded, 5, length);
        return encoded;
    }

    // HMAC-SHA256 of data under key: 32 bytes.
    public static byte[] mac(byte[] key, byte[] data) {
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(key, "HmacSHA256"));
            return hmac.doFinal(data);
        } catch (GeneralSecurityException e) {
            // HmacSHA256 is an algorithm every Java platform must provide, so this wrapped error
            // is not expected.
            throw new IllegalStateException(e);
        }
    }

    // Compares in time that doesn't depend on where the arrays differ.
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        // isEqual also returns false when the arrays have different lengths.
        return MessageDigest.isEqual(a, b);
    }

}
