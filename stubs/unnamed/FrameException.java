// Stands in for the exception the decompiler wrote on invokeSuspend; unchecked, as Kotlin declares none.
package unnamed;

public final class FrameException extends RuntimeException {
}
