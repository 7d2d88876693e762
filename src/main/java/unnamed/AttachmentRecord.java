/*
 * Describes a stored attachment and checks whether its file is present under the folder its
 * storage key names.
 */
package unnamed;

import java.io.File;

/**
 * A stored attachment: its file name, MIME type, size in bytes and the key of the folder it is
 * stored under (below FileHelper.dir). MessageAttachment is the record a message carries.
 */
public class AttachmentRecord {
    public final String fileName;
    public final String mimeType;
    public final long size;
    public final String storageKey;

    public AttachmentRecord(String fileName, String mimeType, long size, String storageKey) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.size = size;
        this.storageKey = storageKey;
    }

    /** Whether the file is on this device. */
    public boolean isAvailable() {
        // False when FileHelper cannot resolve the path, or when the path is missing or not a
        // regular file, so a deleted file reads as unavailable.
        File file = FileHelper.resolve(storageKey, fileName);
        return file != null && file.isFile();
    }
}
