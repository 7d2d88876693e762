/*
 * Draws a settings sub-screen's top bar: first a Back button that always calls onBack, then the
 * title.
 */
package unnamed;

import com.welderen.app.R;

/** Top bar of a settings sub-screen, with Back calling onBack: 28 the Nostr relay editor, 29 the relay-server screen. */
public final class SettingsSubScreenBar implements Function2 {
    public final UnitCallback onBack;
    public final int kind;

    public SettingsSubScreenBar(UnitCallback onBack, int kind) {
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposeSupport.button(c, onBack, true, new ComposeSupport.Label(R.string.common_back, null));
        // Only kind 28 gets the relay-list title; every other kind, 29 included, gets the
        // relay-server title.
        ComposeSupport.text(c, StringResources.stringResource(kind == 28 ? R.string.settings_nostr_relays : R.string.settings_relay, c));
        return kotlin.Unit.INSTANCE;
    }
}
