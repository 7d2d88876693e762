/*
 * Draws the local-network card from values captured at construction, in a fixed order: the title,
 * a status line, then two label-and-switch pairs. Each switch only reports a change through its
 * callback; the card shows a new position only when it is built again with new checked values.
 */
package unnamed;

import com.welderen.app.R;

/**
 * Body of the local-network card: how many devices are seen and how many contacts are linked,
 * then the switches for sending directly on the local network and for skipping the relay there.
 */
public final class ToggleRowContent implements ContentLambda {
    public final boolean firstChecked;
    public final int deviceCount;
    public final Callback onFirstChanged;
    public final int peerCount;
    public final boolean secondChecked;
    public final Callback onSecondChanged;

    public ToggleRowContent(boolean firstChecked, int deviceCount, Callback onFirstChanged, int peerCount, boolean secondChecked, Callback onSecondChanged) {
        this.firstChecked = firstChecked;
        this.deviceCount = deviceCount;
        this.onFirstChanged = onFirstChanged;
        this.peerCount = peerCount;
        this.secondChecked = secondChecked;
        this.onSecondChanged = onSecondChanged;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeSupport.text(c, R.string.settings_lan);
        // The status text is formatted with deviceCount first and peerCount second, so the
        // string's placeholders must follow that order; with counts of 3 and 1, the first
        // placeholder gets 3 and the second gets 1.
        ComposeSupport.text(c, StringResources.stringResource(R.string.settings_lan_status, new Object[] {deviceCount, peerCount}, c));
        ComposeSupport.text(c, R.string.settings_lan_direct);
        ComposeSupport.toggle(c, firstChecked, onFirstChanged);
        ComposeSupport.text(c, R.string.settings_lan_skip);
        ComposeSupport.toggle(c, secondChecked, onSecondChanged);
        return kotlin.Unit.INSTANCE;
    }
}
