// Stands in for the UnifiedPush connector's FailedReason names.
package unnamed;

public final class FailureReasons {
    private static final String[] NAMES = {"INTERNAL_ERROR", "NETWORK", "ACTION_REQUIRED", "VAPID_REQUIRED"};

    /** The name of a reason numbered from 1. */
    public static String toName(int reason) {
        return NAMES[reason - 1];
    }
}
