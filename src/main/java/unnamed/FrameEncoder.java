/*
 * Builds a complete frame in one array: header, four mask bytes, then the payload XORed with the
 * mask.
 */
package unnamed;

/** Writes one WebSocket frame (RFC 6455) as a client sends it: final, masked with the 4-byte mask. */
public final class FrameEncoder {
    private FrameEncoder() {
    }

    public static byte[] encode(int opcode, byte[] payload, byte[] mask) {
        int length = payload.length;
        // Length field size: 7 bits inline below 126, else marker 126 plus 16 bits, else marker
        // 127 plus 64 bits; a 300-byte payload gets a 4-byte header and a 308-byte frame.
        int header = length < 126 ? 2 : length < 65536 ? 4 : 10;
        byte[] frame = new byte[header + 4 + length];
        // 0x80 sets the final-fragment bit; the opcode fills the low bits.
        frame[0] = (byte) (0x80 | opcode);
        if (length < 126) {
            // 0x80 in the second byte marks the payload as masked.
            frame[1] = (byte) (0x80 | length);
        } else if (length < 65536) {
            frame[1] = (byte) (0x80 | 126);
            frame[2] = (byte) (length >>> 8);
            frame[3] = (byte) length;
        } else {
            frame[1] = (byte) (0x80 | 127);
            for (int i = 0; i < 8; i++) {
                frame[2 + i] = (byte) ((long) length >>> (56 - 8 * i));
            }
        }
        System.arraycopy(mask, 0, frame, header, 4);
        for (int i = 0; i < length; i++) {
            // i & 3 cycles through the four mask bytes along the payload, so mask must hold at
            // least four bytes.
            frame[header + 4 + i] = (byte) (payload[i] ^ mask[i & 3]);
        }
        return frame;
    }
}
