// Stands in for the UnifiedPush connector's store of the chosen distributor (see UnifiedPushRegistrar): reads and saves it, and sets its acknowledgement.
package unnamed;

import android.content.Context;

public final class DistributorStore extends UnifiedPushRegistrar {
    public DistributorStore(Context context) {
        super(context);
    }

    /** The saved distributor package, null when none. */
    public static String getDistributor() {
        return prefs.getString(DISTRIBUTOR, null);
    }

    public static void saveDistributor(String distributor) {
        prefs.edit().putString(DISTRIBUTOR, distributor).apply();
    }

    /** Whether the saved distributor has acknowledged it. */
    public static void setDistributorAck(boolean acknowledged) {
        prefs.edit().putBoolean(DISTRIBUTOR_ACK, acknowledged).apply();
    }
}
