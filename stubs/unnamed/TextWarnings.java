// Stands in for Compose text's warning helper: reports a value it does not recognize and lets the caller go on.
package unnamed;

import android.util.Log;

public final class TextWarnings {
    private TextWarnings() {
    }

    public static void warn(String message) {
        Log.w("Compose", message);
    }
}
