// Stands in for kotlin.text.Charsets under its shortened holder name; a is UTF-8 (see TextEncodings).
package unnamed;

import java.nio.charset.Charset;

public final class lv {
    public static final Charset a = TextEncodings.UTF8;

    private lv() {
    }
}
