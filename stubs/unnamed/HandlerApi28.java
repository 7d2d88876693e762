// Stands in for androidx.core's HandlerCompat.Api28Impl.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    private HandlerApi28() {
    }

    /** A handler whose messages are asynchronous (not held back by sync barriers). */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
