// Stands in for the UnifiedPush connector's unregister call: asks the distributor to drop an instance and forgets it.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class Channels {
    private Channels() {
    }

    /**
     * Sends UNREGISTER with the instance's token to the saved distributor, then removes the
     * instance from the connector store. Nothing is sent when no distributor or token is saved.
     */
    public static void create(Context context, String instance) {
        UnifiedPushStore store = new UnifiedPushStore(context, 1);
        String distributor = store.prefs.getString(UnifiedPushRegistrar.DISTRIBUTOR, null);
        String token = store.getConnector(instance);
        if (distributor != null && token != null) {
            Intent intent = new Intent("org.unifiedpush.android.distributor.UNREGISTER");
            intent.setPackage(distributor);
            intent.putExtra("token", token);
            context.sendBroadcast(intent);
        }
        store.removeInstance(instance, store);
    }
}
