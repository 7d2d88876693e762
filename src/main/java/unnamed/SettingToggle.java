/*
 * One callback class serves every settings switch, and the kind chooses the setting. Each call
 * first puts the new value into the UI state, then stores or applies it. Any kind other than 1 to
 * 4 falls into the nostr branch.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * A settings switch: shows the new value and keeps it. 1 app lock (through the controller);
 * 2 cp.lanDirect, 3 cp.lanSkipRelay and 4 cp.wanDirect, after which the controller brings the
 * direct transports in line; 5 cp.nostr, which also starts the relay pool with the saved relays
 * or stops it.
 */
public final class SettingToggle implements Callback {
    public final WeldeRenController viewModel;
    public final ObservableState state;
    public final int kind;

    public SettingToggle(WeldeRenController viewModel, ObservableState state, int kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object checked) {
        boolean on = (Boolean) checked;
        // The switch shows the new value at once, before any preference write or side effect.
        state.setValue(on);
        SharedPreferences prefs = viewModel.prefs;
        switch (kind) {
            case 1:
                viewModel.setAppLock(on);
                break;
            case 2:
                // apply() updates the in-memory preferences at once, so a read that
                // refreshTransports makes right after already sees the new value.
                prefs.edit().putBoolean("cp.lanDirect", on).apply();
                viewModel.refreshTransports();
                break;
            case 3:
                prefs.edit().putBoolean("cp.lanSkipRelay", on).apply();
                viewModel.refreshTransports();
                break;
            case 4:
                prefs.edit().putBoolean("cp.wanDirect", on).apply();
                viewModel.refreshTransports();
                break;
            default: {
                prefs.edit().putBoolean("cp.nostr", on).apply();
                // The relays are read fresh from RelaySettings, not from any editor state. The
                // pool starts only when switching on with a non-empty list; switching on with no
                // relays stops it instead.
                List relays = RelaySettings.getNostrRelays(viewModel.context);
                if (on && !relays.isEmpty()) {
                    viewModel.relayClient.start(relays);
                } else {
                    viewModel.relayClient.stop();
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
