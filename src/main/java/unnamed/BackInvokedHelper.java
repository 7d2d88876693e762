package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedHelper {
    /**
     * Keep the returned callback: it is the same object that has to be handed to
     * unregisterCallback later.
     */
    public static OnBackInvokedCallback registerCallback(Object obj, BackHandlerTarget target) {
        BackCallbackAdapter callback = new BackCallbackAdapter(1, target);
        PlatformCalls.register((OnBackInvokedDispatcher) obj, callback);
        return callback;
    }

    public static void unregisterCallback(Object obj, Object obj2) {
        OnBackInvokedCallback callback = PlatformCalls.toCallback(obj2);
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(callback);
    }

    /**
     * Activity.getOnBackInvokedDispatcher exists only from Android API 33.
     */
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
