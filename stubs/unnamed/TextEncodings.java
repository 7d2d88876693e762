// Stands in for kotlin.text.Charsets.UTF_8 (the default charset of Kotlin's String conversions).
package unnamed;

import java.nio.charset.Charset;

public final class TextEncodings {
    public static final Charset UTF8 = kotlin.text.Charsets.UTF_8;
    public static final Charset DEFAULT = UTF8;

    private TextEncodings() {
    }
}
