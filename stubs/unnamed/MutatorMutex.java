// Stands in for Compose's MutatorMutex: the stand-in's animations end at once, so a block runs at once, one at a time.
package unnamed;

public final class MutatorMutex {
    public static Object mutate(MutatorMutex mutex, kotlin.jvm.functions.Function1<Object, Object> block, Object continuation) {
        // Compose cancels a running block for a newer one; here callers wait their turn.
        synchronized (mutex) {
            return block.invoke(continuation);
        }
    }
}
