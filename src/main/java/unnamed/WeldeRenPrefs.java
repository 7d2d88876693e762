package unnamed;

import android.content.Context;

import java.util.List;

/**
 * RelaySettings under the name the settings screens and the push gate use. The screens call a
 * few of its methods by other names; these forward to them.
 */
public abstract class WeldeRenPrefs extends RelaySettings {
    /** The default Nostr relays. */
    public static final List DEFAULTS = defaultRelays;

    /** The Nostr relays in use: getNostrRelays. */
    public static List relays(Context context) {
        return getNostrRelays(context);
    }

    /** Whether a relay server other than the default is set: hasCustomRelayBaseUrl. */
    public static boolean hasIdentity(Context context) {
        return hasCustomRelayBaseUrl(context);
    }

    /** The relay server URL: getRelayBaseUrl. */
    public static String identity(Context context) {
        return getRelayBaseUrl(context);
    }

    /** Whether the text is an https URL with a host: isValidRelayUrl. */
    public static boolean isValidKey(String url) {
        return isValidRelayUrl(url);
    }

    /** Whether receiving messages by SMS is on: isSmsEnabled. */
    public static boolean networkMode(Context context) {
        return isSmsEnabled(context);
    }
}
