// Stands in for kotlin.text.Charsets under another name; see TextEncodings.
package unnamed;

import java.nio.charset.Charset;

public final class TextCharsets {
    public static final Charset DEFAULT = TextEncodings.DEFAULT;
}
