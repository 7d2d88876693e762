// Stands in for kotlin.io.encoding.Base64: holds the real codec (see Base64Codec).
package unnamed;

public final class pm {
    public final kotlin.io.encoding.Base64 codec;

    public pm(kotlin.io.encoding.Base64 codec) {
        this.codec = codec;
    }

    /** encode(bytes) with the given codec. */
    public static String encode(pm encoding, byte[] bytes) {
        return Base64Codec.encode(encoding.codec, bytes);
    }
}
