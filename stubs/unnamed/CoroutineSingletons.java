// Stands in for kotlin's CoroutineSingletons; COROUTINE_SUSPENDED is the real marker.
package unnamed;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
