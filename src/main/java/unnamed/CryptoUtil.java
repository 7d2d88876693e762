/*
 * Seals and opens byte chunks with AES-GCM. seal puts a random nonce in front of the ciphertext
 * and tag, and open splits them apart again, returning null for anything that fails
 * authentication. The key must be 16, 24 or 32 bytes for AES. sha256 and startsWith are small
 * helpers for hashing and for matching byte prefixes such as sealPrefix.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM sealing of WAN data chunks. */
public final class CryptoUtil {
    public static final SecureRandom random = new SecureRandom();
    /** Put before the header inside each sealed chunk, so a chunk opens only as WAN data. */
    public static final byte[] sealPrefix = "wan-data".getBytes(StandardCharsets.US_ASCII);

    private CryptoUtil() {
    }

    /** nonce(12) ‖ AES-GCM(key, data) with a 128-bit tag. */
    public static byte[] seal(byte[] key, byte[] data) {
        try {
            byte[] nonce = new byte[12];
            // A fresh random nonce is made on every call, because GCM must never reuse a nonce
            // under one key.
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            // The output is the 12 nonce bytes, then the data, then the 16-byte tag; for example,
            // 100 bytes of data seal to 128.
            return ByteArrays.concat(nonce, cipher.doFinal(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data sealed under key, or null when it doesn't open. */
    public static byte[] open(byte[] key, byte[] sealed) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
            // Input under 28 bytes, a wrong key or any changed byte fails the split or the tag
            // check, and the catch then returns null.
            return cipher.doFinal(sealed, 12, sealed.length - 12);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether data holds part at offset. */
    public static boolean startsWith(byte[] data, int offset, byte[] part) {
        // The length is checked first because copyOfRange would pad past the end with zeros rather
        // than fail.
        return data.length >= offset + part.length
                && Arrays.equals(Arrays.copyOfRange(data, offset, offset + part.length), part);
    }
}
