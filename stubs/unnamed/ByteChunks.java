// Stands in for kotlin's take and chunked under another name (see StringChunks).
package unnamed;

public final class ByteChunks extends StringChunks {
    private ByteChunks() {
    }
}
