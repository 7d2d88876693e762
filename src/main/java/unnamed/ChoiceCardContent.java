/*
 * Composable body of the Nostr settings card: a title, a switch bound to checked and
 * onCheckedChange, a relay count line, and an enabled edit button that runs onClick.
 */
package unnamed;

import com.welderen.app.R;

/** Body of the Nostr card: its switch, how many relays are set, and the way to the relay editor. */
public final class ChoiceCardContent implements ContentLambda {
    public final UnitCallback onClick;
    public final boolean checked;
    public final Callback onCheckedChange;
    public final int relayCount;

    public ChoiceCardContent(UnitCallback onClick, boolean checked, Callback onCheckedChange, int relayCount) {
        this.onClick = onClick;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.relayCount = relayCount;
    }

    @Override
    public kotlin.Unit invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeSupport.text(c, R.string.settings_nostr_relays);
        ComposeSupport.toggle(c, checked, onCheckedChange);
        // Picks the singular string for exactly one relay and the formatted count string
        // otherwise, so 0 and 3 both use the count form with the number filled in.
        ComposeSupport.text(c, relayCount == 1 ? StringResources.stringResource(R.string.settings_relay_one, c) : StringResources.stringResource(R.string.settings_relay_count, new Object[] {relayCount}, c));
        ComposeSupport.button(c, onClick, true, new ComposeSupport.Label(R.string.settings_edit_relays, null));
        return kotlin.Unit.INSTANCE;
    }
}
