// Stands in for kotlin.io's FilesKt (copyTo, readBytes, writeBytes); hands on to the real ones.
package unnamed;

import java.io.File;

public class FileOps {
    FileOps() {
    }

    /** Copies source to a target that must not exist yet. */
    public static File copyTo(File source, File target) {
        return kotlin.io.FilesKt.copyTo(source, target, false, 8192);
    }

    public static byte[] readBytes(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        kotlin.io.FilesKt.writeBytes(file, bytes);
    }
}
