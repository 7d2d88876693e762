/*
 * Turns the result of the SMS permission request into the stored setting and the on-screen switch.
 * invoke works out whether the permission was granted, stores that under cp.smsEnabled in the
 * controller's preferences, then sets mode to the same value, so the stored setting and mode agree
 * after every callback.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * The answer to the SMS permission request of the SMS card: with the permission granted, SMS
 * receiving is turned on (cp.smsEnabled); without it, it stays off.
 */
public final class SmsPermissionCallback implements Callback {
    public final WeldeRenController viewModel;
    public final ObservableState mode;
    public final int kind;

    public SmsPermissionCallback(WeldeRenController viewModel, ObservableState mode, int kind) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object result) {
        boolean granted;
        if (result instanceof Map) {
            // Several permissions asked at once: all of them must be granted
            granted = !((Map) result).isEmpty() && !((Map) result).containsValue(Boolean.FALSE);
        } else {
            // A single result grants only when it is Boolean.TRUE; null or any other value counts
            // as denied.
            granted = Boolean.TRUE.equals(result);
        }
        SharedPreferences prefs = viewModel.prefs;
        prefs.edit().putBoolean("cp.smsEnabled", granted).apply();
        mode.setValue(granted);
        return kotlin.Unit.INSTANCE;
    }
}
