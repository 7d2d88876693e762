// Stands in for kotlin.coroutines.intrinsics (createCoroutineUnintercepted, intercepted, startCoroutineUninterceptedOrReturn); hands on to the real ones.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** A new coroutine for block with receiver, not yet started and not yet on a dispatcher. */
    public static Continuation create(Object receiver, Continuation completion, Function2 block) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** The continuation wrapped so that it resumes on its context's dispatcher. */
    public static Continuation intercepted(Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** Runs block with receiver in place; returns its result or COROUTINE_SUSPENDED. */
    public static Object invokeWrapped(Function2 block, Object receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }
}
