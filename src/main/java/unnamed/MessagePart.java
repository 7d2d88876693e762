/*
 * A plain value holder for one parsed payload part; size is boxed, so a part without a size holds
 * null.
 */
package unnamed;

/** One part of a message payload: its kind, and for files the MIME type, file name and size. */
public final class MessagePart {
    public final String kind;
    public final String mime;
    public final String filename;
    public final Long size;

    public MessagePart(String kind, String mime, String filename, Long size) {
        this.kind = kind;
        this.mime = mime;
        this.filename = filename;
        this.size = size;
    }
}
