// Stands in for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED; hands on to the real marker.
package unnamed;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
