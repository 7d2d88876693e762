// Stands in for kotlin.io.encoding.Base64 as compiled calls use it (codec first); hands on to Base64.Default.
package unnamed;

import kotlin.io.encoding.Base64;

public final class Base64Codec {
    /** The standard alphabet, with padding and no line breaks. */
    public static final Base64 DEFAULT = Base64.Default;
    public static final Base64 DEFAULT_FLAGS = DEFAULT;

    private Base64Codec() {
    }

    public static String encode(Base64 codec, byte[] bytes) {
        return codec.encode(bytes, 0, bytes.length);
    }

    public static byte[] decode(Base64 codec, CharSequence text) {
        return codec.decode(text, 0, text.length());
    }
}
