// Stands in for Compose's internal log helpers.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("Compose", message);
    }

    /** Reports a state that should not occur. */
    public static void unexpected() {
        Log.w("Compose", "Unexpected state");
    }
}
