// Stands in for the exception ResolveContactFrame's invokeSuspend declares; unchecked, as Kotlin declares none.
package unnamed;

public final class FrameException extends RuntimeException {
}
