/*
 * Draws the direct-connection card from values fixed at construction: a title, the switch, then a
 * status line. Flipping the switch only calls onCheckedChange; the card shows the new position
 * only once it is rebuilt with a new checked value.
 */
package unnamed;

import com.welderen.app.R;

/** Body of the direct-connection card: its switch and, while on, the state of the connection. */
public final class ToggleCardContent implements ContentLambda {
    public final int status;
    public final Callback onCheckedChange;
    public final boolean checked;

    public ToggleCardContent(int status, Callback onCheckedChange, boolean checked) {
        this.status = status;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeSupport.text(c, R.string.settings_wan);
        ComposeSupport.toggle(c, checked, onCheckedChange);
        int state;
        // Off wins over any status. When the switch is on, a status of 0 or below reads waiting
        // and a status such as 2 reads connected.
        if (!checked) {
            state = R.string.common_off;
        } else if (status <= 0) {
            state = R.string.settings_wan_waiting;
        } else {
            state = R.string.settings_wan_connected;
        }
        ComposeSupport.text(c, state);
        return kotlin.Unit.INSTANCE;
    }
}
