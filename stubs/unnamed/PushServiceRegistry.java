// Stands in for the UnifiedPush connector's holder of the running push service.
package unnamed;

import com.welderen.app.push.UpPushService;

public final class PushServiceRegistry {
    /** The bound push service; PushBinder sets it. */
    public static UpPushService mService;
}
