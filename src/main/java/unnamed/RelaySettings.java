/*
 * Reads and writes app settings in the private cp.prefs preferences: a lasting device id, the
 * relay base URL, wake tokens per suffix, the Nostr relay list and feature switches. Every
 * accessor goes through the application context, so any Context reaches the same store. URLs are
 * normalized by trimming whitespace and trailing slashes, and they are accepted only with an https
 * scheme and a host. The built-in default base URL is never stored, so an absent key means the
 * default. Writes use apply(), which updates memory at once and disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class RelaySettings {
    /**
     * Returned whenever no relay list is stored or the stored list is blank; callers receive this
     * shared list itself.
     */
    public static final List defaultRelays = ChatUtils.listOfArray(new String[]{"wss://relay.damus.io", "wss://nos.lol"});

    public static String getOrCreateDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("cp.prefs", 0);
        String storedId = sharedPreferences.getString("cp.deviceID", null);
        // Only an id of 32 lowercase hex characters is reused; anything else is replaced.
        if (storedId != null) {
            Pattern idPattern = Pattern.compile("^[0-9a-f]{32}$");
            if (idPattern.matcher(storedId).matches()) {
                return storedId;
            }
        }
        String uuid = UUID.randomUUID().toString();
        // A random UUID string is 36 characters with 4 dashes, so removing the dashes and
        // lowercasing leaves 32 hex characters that pass the pattern above on later calls.
        String deviceId = ReplaceUtil.replace(uuid, "-", "").toLowerCase(Locale.ROOT);
        sharedPreferences.edit().putString("cp.deviceID", deviceId).apply();
        return deviceId;
    }

    public static String getRelayBaseUrl(Context context) {
        String stored = context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getString("cp.relayBaseURL", null);
        // An invalid stored URL falls back to the default instead of being returned.
        return (stored != null && isValidRelayUrl(stored)) ? normalizeUrl(stored) : "https://api.relay-host.example";
    }

    public static String getWakeToken(Context context, String suffix) {
        // A null suffix selects the base key; otherwise the suffix is appended after a dot, so
        // each suffix keeps its own token.
        return context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getString(suffix == null ? "cp.wakeToken" : "cp.wakeToken.".concat(suffix), null);
    }

    public static boolean hasCustomRelayBaseUrl(Context context) {
        String stored = context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getString("cp.relayBaseURL", null);
        // Validity is not checked here, so a stored invalid URL still counts as custom even though
        // getRelayBaseUrl would ignore it.
        return (stored == null || TextUtil.isBlank(stored) || ObjectUtil.isEqual(normalizeUrl(stored), "https://api.relay-host.example")) ? false : true;
    }

    public static boolean isGatewayPushEnabled(Context context) {
        return context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getBoolean("cp.gatewayPush", false);
    }

    public static boolean isValidRelayUrl(String url) {
        Uri uri = Uri.parse(normalizeUrl(url));
        String scheme = uri.getScheme();
        String lowerCase;
        if (scheme != null) {
            lowerCase = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        // The scheme comparison ignores case, so HTTPS is accepted; a missing or non-https scheme
        // fails.
        if (!ObjectUtil.isEqual(lowerCase, "https")) {
            return false;
        }
        String host = uri.getHost();
        return (host == null || host.length() == 0) ? false : true;
    }

    /** The app may take SMS envelopes: onboarding is done (cp.onboarded) and SMS is on (cp.smsEnabled). */
    public static boolean isReady(Context context) {
        return context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getBoolean("cp.onboarded", false) && isSmsEnabled(context);
    }

    public static boolean isSmsEnabled(Context context) {
        return context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getBoolean("cp.smsEnabled", false);
    }

    public static void setWakeToken(Context context, String token, String suffix) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("cp.prefs", 0);
        String key = suffix == null ? "cp.wakeToken" : "cp.wakeToken.".concat(suffix);
        // Passing null for token deletes the key instead of storing a value.
        if (token == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, token).apply();
        }
    }

    public static String normalizeUrl(String url) {
        // Whitespace is trimmed before the trailing '/' is removed, so a URL ending in a slash and
        // then spaces still loses the slash.
        return TextUtil.trimTrailing(TextUtil.trim(url).toString(), '/');
    }

    public static boolean isNostrEnabled(Context context) {
        return context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getBoolean("cp.nostr", false);
    }

    public static List getNostrRelays(Context context) {
        String stored = context.getApplicationContext().getSharedPreferences("cp.prefs", 0).getString("cp.nostrRelays", null);
        if (stored == null || TextUtil.isBlank(stored)) {
            return defaultRelays;
        }
        // Example: " a, ,b " splits into " a", " " and "b ", which trim to "a", "" and "b", and
        // the result keeps ["a", "b"]; a value made only of commas yields an empty list, not the
        // defaults.
        Iterable<String> parts = TextUtil.split(stored, new String[]{","});
        ArrayList trimmed = new ArrayList(CollectionUtil.collectionSize(parts));
        for (String part : parts) {
            trimmed.add(TextUtil.trim(part).toString());
        }
        ArrayList relays = new ArrayList();
        int size = trimmed.size();
        int i = 0;
        while (i < size) {
            Object next = trimmed.get(i);
            i++;
            if (((String) next).length() > 0) {
                relays.add(next);
            }
        }
        return relays;
    }

    public static boolean setRelayBaseUrl(Context context, String url) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("cp.prefs", 0);
        if (url == null || TextUtil.isBlank(url)) {
            sharedPreferences.edit().remove("cp.relayBaseURL").apply();
            return true;
        }
        String normalizeUrl = normalizeUrl(url);
        // An invalid URL leaves the stored value unchanged and reports false.
        if (!isValidRelayUrl(normalizeUrl)) {
            return false;
        }
        // The default URL is saved as an absent key, which keeps hasCustomRelayBaseUrl false for
        // it.
        if (normalizeUrl.equals("https://api.relay-host.example")) {
            sharedPreferences.edit().remove("cp.relayBaseURL").apply();
            return true;
        }
        sharedPreferences.edit().putString("cp.relayBaseURL", normalizeUrl).apply();
        return true;
    }
}
