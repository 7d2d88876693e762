// Stands in for kotlin's ArraysKt byte-array helpers and, as instances, androidx.collection's ArraySet storage (hashes, keys, size).
package unnamed;

public class ByteArrays {
    /** Sorted key hashes. */
    public int[] a = new int[0];
    /** Keys, in the order of their hashes. */
    public Object[] b = new Object[0];
    /** The number of keys. */
    public int c;

    /** A new array: first's bytes, then second's. */
    public static byte[] concat(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }

    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(bytes, from, to);
    }

    /** Each byte through transform, joined with no separator. */
    public static String joinToString(byte[] bytes, kotlin.jvm.functions.Function1 transform) {
        StringBuilder text = new StringBuilder();
        for (byte value : bytes) {
            text.append((CharSequence) transform.invoke(value));
        }
        return text.toString();
    }
}
