/*
 * Keeps the channel id in one place so that lookup and creation agree. findChannel asks the
 * manager for that id, and create builds a new channel with the same id at default importance.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's one notification channel, for new-message alerts (API 26+). */
public final class NotificationChannels {
    public static final String ID = "messages";

    private NotificationChannels() {
    }

    /** The channel when it exists, else null. */
    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel(ID);
    }

    /** Nothing to prepare before create. */
    public static void prepare() {
    }

    public static NotificationChannel create(String name) {
        // Only builds the channel object; it has no effect until a caller registers it with the
        // NotificationManager.
        return new NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
