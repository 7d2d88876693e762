// Stands in for kotlin's ByteArray.plus (ArraysKt); hands on to the real one.
package unnamed;

public final class ArrayConcat {
    private ArrayConcat() {
    }

    /** A new array: first's bytes, then second's. */
    public static byte[] concat(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }
}
