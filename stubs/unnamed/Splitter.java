// Stands in for kotlin's take and chunked (see StringChunks).
package unnamed;

public final class Splitter extends StringChunks {
    private Splitter() {
    }
}
