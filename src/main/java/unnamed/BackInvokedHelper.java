/*
 * Wraps the platform back-invoked dispatcher. registerCallback adapts a BackHandlerTarget into a
 * callback, registers it through PlatformCalls and returns it as the handle. unregisterCallback
 * later converts that handle back and removes it. Dispatchers arrive as Object and are cast, so
 * callers must pass OnBackInvokedDispatcher instances.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedHelper {
    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackHandlerTarget target) {
        BackCallbackAdapter callback = new BackCallbackAdapter(1, target);
        PlatformCalls.register((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    public static void unregisterCallback(Object dispatcher, Object handle) {
        OnBackInvokedCallback callback = PlatformCalls.toCallback(handle);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
