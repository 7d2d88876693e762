// Stands in for the androidx.activity.result.contract.ActivityResultContracts the app uses.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * One contract per kind: how to ask for something and how to read the answer.
 * kind 5: request one permission; input is the permission name, the result is Boolean granted.
 */
public final class ResultContract {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    /** The request for input, as an intent the registry launches. */
    public final Intent createIntent(Context context, Object input) {
        switch (this.kind) {
            case 5:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
            default:
                throw new IllegalStateException("no result contract of kind " + this.kind);
        }
    }

    /** The answer read from the returned result code and data. */
    public final Object parseResult(int resultCode, Intent data) {
        switch (this.kind) {
            case 5: {
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return Boolean.FALSE;
                }
                int[] grantResults = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
                if (grantResults != null) {
                    for (int result : grantResults) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            default:
                throw new IllegalStateException("no result contract of kind " + this.kind);
        }
    }
}
