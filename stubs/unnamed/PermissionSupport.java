// Stands in for androidx.core's ContextCompat.checkSelfPermission.
package unnamed;

import android.content.Context;
import android.os.Process;

public final class PermissionSupport {
    private PermissionSupport() {
    }

    /** PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(Context context, String permission) {
        // Unlike ContextCompat, permission is not null-checked here.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
