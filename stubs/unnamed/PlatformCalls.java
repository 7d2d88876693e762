// Stands in for androidx.activity's API 33 calls on the OnBackInvokedDispatcher.
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformCalls {
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority always default; androidx.activity's version takes one.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static OnBackInvokedCallback toCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
