// Stands in for the UnifiedPush connector's store of the chosen distributor.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class UnifiedPushRegistrar {
    public static final String DISTRIBUTOR = "unifiedpush.distributor";
    public static final String DISTRIBUTOR_ACK = "unifiedpush.distributor_ack";
    /** The connector preferences of the last registrar made; flush() clears them. */
    static SharedPreferences prefs;

    /** The connector store (a UnifiedPushStore on the connector preferences). */
    public final Object store;

    public UnifiedPushRegistrar(Context context) {
        UnifiedPushStore connector = new UnifiedPushStore(context, 1);
        this.store = connector;
        prefs = connector.prefs;
    }

    /** Forgets the saved distributor and its acknowledgement. */
    public static void flush() {
        if (prefs != null) {
            prefs.edit().remove(DISTRIBUTOR).remove(DISTRIBUTOR_ACK).apply();
        }
    }
}
