/*
 * Provides fixed inputs for the Web Push key agreement and content encryption: the curve
 * parameters and the HKDF info byte strings. The curve is built once in the static initializer and
 * shared by every caller.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/** Web Push (RFC 8291, RFC 8188 aes128gcm) constants: the P-256 curve and the HKDF info strings. */
public final class EcConstants {
    /** NIST P-256, the curve of Web Push keys. */
    public static final ECParameterSpec CURVE_TYPE;
    /** Points travel uncompressed: 0x04, X, Y. */
    public static final String POINT_FORMAT = "UNCOMPRESSED";
    /**
     * The trailing \0 is part of each info string and is encoded with the rest as US-ASCII bytes.
     */
    public static final byte[] KEY_INFO = "WebPush: info\0".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] CEK_INFO = "Content-Encoding: aes128gcm\0".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] NONCE_INFO = "Content-Encoding: nonce\0".getBytes(StandardCharsets.US_ASCII);

    private EcConstants() {
    }

    static {
        try {
            // The named curve secp256r1 is turned into explicit ECParameterSpec values by the
            // platform provider.
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec("secp256r1"));
            CURVE_TYPE = parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            // A failure here surfaces as an error during class initialization, which leaves the
            // class unusable.
            throw new IllegalStateException(e);
        }
    }
}
