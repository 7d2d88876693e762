/*
 * An attachment record that keeps its storage key in source and tells image attachments apart by
 * the prefix of their MIME type.
 */
package unnamed;

/**
 * An attachment of a message: file name, MIME type, size in bytes and the stored file's key
 * (source, the same as storageKey).
 */
public final class MessageAttachment extends AttachmentRecord {
    public final String source;

    public MessageAttachment(String fileName, String mimeType, long size, String source) {
        super(fileName, mimeType, size, source);
        this.source = source;
    }

    /**
     * True for any type starting with image/, such as image/png; a null type gives false.
     */
    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
