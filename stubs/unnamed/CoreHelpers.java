// Stand-in for Kotlin's areEqual, Compose's rememberComposableLambda and kotlinx's newCoroutineContext / foldCopies.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoreHelpers {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A composable lambda for the block; every pass runs the newest block. */
    public static CachedLambda rememberLambda(int key, Object block, Composer composer) {
        return new CachedLambda(key, block, true);
    }

    /** The scope's context joined with the given one (a default dispatcher added when it has none). */
    public static TaskContext newContext(TaskScope scope, CoroutineContext context) {
        return ContextView.of(kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context));
    }

    /** The old context with the added one on top. */
    public static CoroutineContext foldContexts(CoroutineContext old, CoroutineContext added, boolean isNewCoroutine) {
        return old.plus(added);
    }
}
