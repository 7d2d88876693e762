// Stands in for kotlin.io's ByteStreamsKt.readBytes: the rest of a stream.
package unnamed;

import java.io.InputStream;

public final class StreamOps {
    private StreamOps() {
    }

    public static byte[] readAll(InputStream in) {
        return kotlin.io.ByteStreamsKt.readBytes(in);
    }
}
