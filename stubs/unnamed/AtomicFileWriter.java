// Stands in for kotlin.io's FilesKt: FileOps, plus deleteRecursively.
package unnamed;

import java.io.File;

public final class AtomicFileWriter extends FileOps {
    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
