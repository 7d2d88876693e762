// Stands in for kotlin's ArraysKt.copyOfRange (see ByteArrays).
package unnamed;

public final class ByteHashing extends ByteArrays {
}
