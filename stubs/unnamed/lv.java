// Stands in for kotlin.text.Charsets, with UTF-8 (see TextEncodings).
package unnamed;

import java.nio.charset.Charset;

public final class lv {
    public static final Charset a = TextEncodings.UTF8;

    private lv() {
    }
}
