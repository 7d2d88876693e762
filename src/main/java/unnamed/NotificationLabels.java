package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The subtitle of the Notifications row: whether the app may show notifications. */
public abstract class NotificationLabels {
    public static String summary(UiComposer composer) {
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null && manager.areNotificationsEnabled() ? "Allowed" : "Off";
    }
}
