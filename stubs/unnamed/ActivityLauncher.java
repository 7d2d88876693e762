// Stands in for androidx.activity.result.ActivityResultLauncher (a
// ResultLauncher), and for ContextCompat.startActivity.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher extends ResultLauncher {
    public ActivityLauncher(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super(registry, key, contract, kind);
    }

    /** Starts the activity the intent names. */
    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
