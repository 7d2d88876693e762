/*
 * Plain holder for one picked file's name, MIME type and contents; the array is stored as given.
 */
package unnamed;

/** A file picked to send: its name, MIME type and bytes. */
public final class PickedAttachment {
    public final String name;
    public final String mimeType;
    public final byte[] data;

    public PickedAttachment(String name, String mimeType, byte[] data) {
        this.name = name;
        this.mimeType = mimeType;
        this.data = data;
    }
}
