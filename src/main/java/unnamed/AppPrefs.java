package unnamed;

import android.content.Context;

/** RelaySettings under the name SmsReceiver uses. */
public abstract class AppPrefs extends RelaySettings {
    /** The app may take SMS envelopes: onboarding is done (cp.onboarded) and SMS is on (cp.smsEnabled). */
    public static boolean isReady(Context context) {
        return context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getBoolean("cp.onboarded", false) && isSmsEnabled(context);
    }
}
