package unnamed;

// Stand-in for Compose's Spacer and kotlinx's startUndispatchedOrReturn.
public final class LayoutSupport extends Spacers {
    /** Runs the block at once in the caller's thread, with the coroutine as its continuation. */
    @SuppressWarnings("unchecked")
    public static Object startUndispatched(Object coroutine, Object receiver, kotlin.jvm.functions.Function2<?, ?, ?> block) {
        // Unlike kotlinx, the result does not complete the coroutine.
        return ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(receiver, coroutine);
    }
}
