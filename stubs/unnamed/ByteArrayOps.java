// Stands in for kotlin's ArraysKt (copyOfRange, plus).
package unnamed;

import java.util.Arrays;

public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    /**
     * A to past the end zero-pads here; kotlin's throws.
     */
    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }
}
