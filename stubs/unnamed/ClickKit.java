package unnamed;

// Stand-in for Compose's clickable modifier and the notifications icon.
public final class ClickKit extends Clickables {
    private static VectorIcon notifications;

    public static VectorIcon notificationsIcon() {
        if (notifications == null) notifications = SharedUi.icon("Filled.Notifications");
        return notifications;
    }
}
