// Stands in for kotlin's ArraysKt.copyOfRange under the name SmsReceiver uses: ByteArrays.
package unnamed;

public final class ByteHashing extends ByteArrays {
}
