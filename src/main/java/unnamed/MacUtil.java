/*
 * Holds the frame MAC label and delegates the HMAC itself to LanFrames.mac. Both share one
 * implementation and the same error handling.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** The MAC of the counter frames: HMAC-SHA256 over a label, the header and the payload. */
public final class MacUtil {
    /** The label the frame MAC starts with. */
    public static final byte[] FRAME_LABEL = "frame-mac".getBytes(StandardCharsets.US_ASCII);

    /**
     * No instances are made; every member is static.
     */
    private MacUtil() {
    }

    /** HMAC-SHA256 of data under key. */
    public static byte[] hmac(byte[] key, byte[] data) {
        return LanFrames.mac(key, data);
    }
}
