/*
 * Turns a folder key and a file name into a File under the attachments directory and refuses any
 * pair that resolves outside it. dir is static and shared, so resolve gives null on every call
 * until init has run once.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Where attachment files live: dir is the "attachments" folder in the app's files, set by init when
 * the controller is made. A file is stored as dir/folder/name.
 */
public final class FileHelper {
    public static File dir;

    private FileHelper() {
    }

    public static void init(Context context) {
        // Goes through the application context, so the same directory results whichever context is
        // passed in.
        dir = new File(context.getApplicationContext().getFilesDir(), "attachments");
    }

    /**
     * The file for the folder key and name, or null before init or when the names would lead out
     * of dir (such as "../x"). A null folder means dir itself.
     */
    public static File resolve(String folder, String name) {
        File base = dir;
        if (base == null || name == null) {
            return null;
        }
        File file = new File(folder != null ? new File(base, folder) : base, name);
        try {
            // Both sides are canonical, so .. segments and links are resolved before the check;
            // the trailing separator stops a sibling such as attachments2 from passing by prefix,
            // and also rejects dir itself, as with an empty name.
            String root = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(root) ? file : null;
        } catch (IOException e) {
            // A path that cannot be canonicalised is treated as outside and gives null.
            return null;
        }
    }
}
