// Stands in for the androidx.activity.result.contract.ActivityResultContracts the app uses.
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * One contract per kind: how to ask for something and how to read the answer.
 * kind 1: pick several photos or videos (PickMultipleVisualMedia); input is ignored, the result
 * is the List of picked content Uris (empty when cancelled).
 * kind 2: open several documents (OpenMultipleDocuments); input is a String[] of MIME types, the
 * result is the List of picked content Uris (empty when cancelled).
 * kind 3: start an activity for its result (StartActivityForResult); input is the Intent, the
 * result is an Instrumentation.ActivityResult.
 * kind 4: request several permissions (RequestMultiplePermissions); input is a String[] of
 * permission names, the result is a Map of each name to Boolean granted (empty when cancelled).
 * kind 5: request one permission; input is the permission name, the result is Boolean granted.
 * kind 6: create a document (CreateDocument); input is the suggested file name, the result is the
 * chosen document's Uri (null when cancelled).
 */
public class ResultContract {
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
            case 1:
                // The system photo picker from API 33; before that, the document picker limited
                // to images and videos.
                if (Build.VERSION.SDK_INT >= 33) {
                    return new Intent(MediaStore.ACTION_PICK_IMAGES).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
                }
                // Every device below API 33 lands here, while androidx also opens the system photo
                // picker on API 30 to 32 once the R SDK extension reaches version 2.
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"})
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            case 2:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            case 3:
                return (Intent) input;
            case 4:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
            case 5:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[] {(String) input});
            case 6:
                return new Intent(Intent.ACTION_CREATE_DOCUMENT).setType("*/*").putExtra(Intent.EXTRA_TITLE, (String) input);
            default:
                throw new IllegalStateException("no result contract of kind " + this.kind);
        }
    }

    /** The answer read from the returned result code and data. */
    public final Object parseResult(int resultCode, Intent data) {
        switch (this.kind) {
            case 1:
            case 2: {
                // The single data Uri and every ClipData item, each once, in order.
                LinkedHashSet<Uri> uris = new LinkedHashSet<>();
                if (data != null && resultCode == Activity.RESULT_OK) {
                    if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            Uri uri = clip.getItemAt(i).getUri();
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                    }
                }
                return new ArrayList<>(uris);
            }
            case 3:
                return new Instrumentation.ActivityResult(resultCode, data);
            case 4: {
                java.util.Map<String, Boolean> granted = new java.util.LinkedHashMap<>();
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String[] permissions = data.getStringArrayExtra(EXTRA_PERMISSIONS);
                    int[] grantResults = data.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
                    for (int i = 0; permissions != null && grantResults != null && i < Math.min(permissions.length, grantResults.length); i++) {
                        // A null permission name becomes a null key here, while androidx drops
                        // null names before it pairs them with the grant results.
                        granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    }
                }
                return granted;
            }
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
            case 6:
                return data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            default:
                throw new IllegalStateException("no result contract of kind " + this.kind);
        }
    }
}
