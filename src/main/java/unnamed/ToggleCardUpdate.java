/*
 * Lets Compose redraw the card on its own. invoke calls toggleCard again with the captured
 * checked, status and callback, and passes the captured flags with bit 1 set; the second argument
 * is ignored.
 */
package unnamed;

/** Restart block of the direct-connection card (toggleCard). */
public final class ToggleCardUpdate implements Function2 {
    public final boolean checked;
    public final int status;
    public final Callback onCheckedChange;
    public final int changed;

    public ToggleCardUpdate(boolean checked, int status, Callback onCheckedChange, int changed) {
        this.checked = checked;
        this.status = status;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        SettingsScreens.toggleCard(checked, status, onCheckedChange, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
