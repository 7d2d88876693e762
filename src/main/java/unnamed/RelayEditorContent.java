/*
 * Draws the relay editor body into the composer and handles its two kinds of click. Each Remove
 * button carries a ClickAction of kind 28 with this instance and its url, and Add carries kind 27
 * with no item. remove and addCandidate both copy the current list from relays, change the copy,
 * and hand it to SettingsScreens.saveRelays with the controller and that state. canAdd and
 * candidate are final, so Add only sees a new typed address when a new instance is built with it.
 */
package unnamed;

import com.welderen.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the Nostr relay editor: each relay with its Remove button, then the field for a new
 * one and Add, which is enabled only for a valid new ws/wss address (canAdd). Every change is
 * saved at once through saveRelays.
 */
public final class RelayEditorContent implements ContentLambda {
    public final boolean canAdd;
    public final WeldeRenController viewModel;
    public final String candidate;
    public final ObservableState relays;
    public final ObservableState input;

    public RelayEditorContent(boolean canAdd, WeldeRenController viewModel, String candidate, ObservableState relays, ObservableState input) {
        this.canAdd = canAdd;
        this.viewModel = viewModel;
        this.candidate = candidate;
        this.relays = relays;
        this.input = input;
    }

    @Override
    public kotlin.Unit invoke(Object padding, Object composer, Object changed) {
        Composer c = (Composer) composer;
        List list = (List) relays.getValue();
        // The loop sits in its own replace group, so a list that grows or shrinks does not shift
        // the slots of the field and buttons drawn after it.
        c.startReplaceGroup(-1041335066);
        // Every entry is cast to String, so relays must hold a List of Strings.
        for (Object url : list) {
            ComposeSupport.text(c, (String) url);
            // Each Remove button holds its own url, so a click removes that entry and no other.
            ComposeSupport.button(c, new ClickAction(28, this, url), true, new ComposeSupport.Label(R.string.common_remove, null));
        }
        c.endReplaceGroup();
        // Both branches open a group with a different key; the else group stays empty so the two
        // cases still differ by key.
        if (list.isEmpty()) {
            c.startReplaceGroup(1);
            ComposeSupport.text(c, R.string.settings_relays_none);
            c.endReplaceGroup();
        } else {
            c.startReplaceGroup(2);
            c.endReplaceGroup();
        }
        // The change callback is made on the first composition, when the slot is EMPTY, and reused
        // after that; it writes the typed text into input.
        Object onChange = c.rememberedValue();
        if (onChange == SlotMarkers.EMPTY) {
            onChange = new TextStateChange(input, 16);
            c.updateRememberedValue(onChange);
        }
        TextFields.textField((String) input.getValue(), (ValueCallback) onChange, null, false, null, null, new ComposeSupport.Label(R.string.settings_relay_address, null), null, null, null, null, null, true, 0, 0, null, null, c, 12582960, 12582912, 8257404);
        // The Add button is enabled only when canAdd is true.
        ComposeSupport.button(c, new ClickAction(27, this, null), canAdd, new ComposeSupport.Label(R.string.settings_relay_add, null));
        return kotlin.Unit.INSTANCE;
    }

    /** Add: the typed relay joins the list, and the field is emptied. */
    public void addCandidate() {
        // The disabled button already blocks this case; the check also stops a call made any other
        // way from adding.
        if (!canAdd) {
            return;
        }
        // The stored list is copied rather than changed in place, and saveRelays gets the new
        // list; a duplicate is kept out only through canAdd.
        List list = new ArrayList((List) relays.getValue());
        list.add(candidate);
        SettingsScreens.saveRelays(viewModel, relays, list);
        // The field is emptied only after saveRelays has returned.
        input.setValue("");
    }

    /** Remove: the relay leaves the list. */
    public void remove(String url) {
        // List.remove drops only the first equal entry; if url is not in the list, the unchanged
        // copy is still saved.
        List list = new ArrayList((List) relays.getValue());
        list.remove(url);
        SettingsScreens.saveRelays(viewModel, relays, list);
    }
}
