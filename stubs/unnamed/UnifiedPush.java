// Stands in for the UnifiedPush connector's UnifiedPush object: the saved distributor, register and unregister (see Channels).
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class UnifiedPush {
    public static final UnifiedPush INSTANCE = new UnifiedPush();

    private UnifiedPush() {
    }

    /** The saved distributor package; with acknowledged, only once the distributor has acknowledged it. */
    public static String getSavedDistributor(Context context, DistributorStore store, boolean acknowledged) {
        String distributor = DistributorStore.getDistributor();
        if (acknowledged && !UnifiedPushRegistrar.prefs.getBoolean(UnifiedPushRegistrar.DISTRIBUTOR_ACK, false)) {
            return null;
        }
        return distributor;
    }

    /**
     * Registers the "default" instance with the saved distributor: the instance keeps its token, or
     * gets a new one, and REGISTER carries the token and this app's package. Nothing is sent while
     * no distributor is saved.
     */
    public static void register(Context context) {
        UnifiedPushStore store = new UnifiedPushStore(context, 1);
        String distributor = store.prefs.getString(UnifiedPushRegistrar.DISTRIBUTOR, null);
        if (distributor == null) {
            return;
        }
        String instance = "default";
        String token;
        synchronized (UnifiedPushStore.lock) {
            token = store.getConnector(instance);
            if (token == null) {
                token = UUID.randomUUID().toString();
            }
            Set instances = new HashSet(store.prefs.getStringSet("unifiedpush.instances", new HashSet()));
            instances.add(instance);
            store.prefs.edit().putStringSet("unifiedpush.instances", instances).putString(instance + "/unifiedpush.connector", token).apply();
        }
        Intent intent = new Intent("org.unifiedpush.android.distributor.REGISTER");
        intent.setPackage(distributor);
        intent.putExtra("token", token);
        intent.putExtra("application", context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Unregisters the instance (see Channels.create). */
    public static void unregister(Context context, String instance) {
        Channels.create(context, instance);
    }
}
