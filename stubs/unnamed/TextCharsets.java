// Stands in for kotlin.text.Charsets; see TextEncodings.
package unnamed;

import java.nio.charset.Charset;

public final class TextCharsets {
    public static final Charset DEFAULT = TextEncodings.DEFAULT;
}
