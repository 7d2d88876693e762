/*
 * Reads the context from the composition, asks the NotificationManager whether notifications are
 * enabled, and returns the matching string resource.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.welderen.app.R;

/** The subtitle of the Notifications row: whether the app may show notifications. */
public abstract class NotificationLabels {
    public static String summary(Composer composer) {
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // A missing manager counts as off, so the row shows the off text instead of failing.
        return StringResources.stringResource(manager != null && manager.areNotificationsEnabled() ? R.string.settings_notifications_allowed : R.string.common_off, composer);
    }
}
