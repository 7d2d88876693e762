// Stands in for kotlin's ArraysKt (copyOfRange, plus).
package unnamed;

import java.util.Arrays;

public final class ck {
    private ck() {
    }

    public static byte[] M(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static byte[] V(byte[] first, byte[] second) {
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }
}
