// Stands in for androidx.core's NotificationCompat.Builder: the fields SmsReceiver sets, then build().
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
    public final Context context;
    /** Holds the small icon and the flags, as the compat builder's mNotification does. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    /** The caller names no channel; the app's one channel is used. */
    public String channelId = NotificationChannels.ID;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    /** The text cut to 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification build() {
        Notification built = new Notification.Builder(context, channelId).setSmallIcon(notification.icon)
                .setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();
        built.flags |= notification.flags;
        return built;
    }
}
