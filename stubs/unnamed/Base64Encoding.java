// Stands in for kotlin.io.encoding.Base64: holds the real codec (see Base64Codec).
package unnamed;

public final class Base64Encoding {
    public final kotlin.io.encoding.Base64 codec;

    public Base64Encoding(kotlin.io.encoding.Base64 codec) {
        this.codec = codec;
    }

    /** encode(bytes) with the given codec. */
    public static String encode(Base64Encoding encoding, byte[] bytes) {
        return Base64Codec.encode(encoding.codec, bytes);
    }
}
