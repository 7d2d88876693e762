/*
 * Each constant pairs a file extension, given without a dot, with a MIME type, both kept as public
 * final fields.
 */
package unnamed;

/**
 * The file formats a chat can be exported in: plain text lines, or a JSON array of messages.
 */
public enum ExportFormat {
    TXT("txt", "text/plain"),
    JSON("json", "application/json");

    public final String extension;
    public final String mimeType;

    ExportFormat(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
