// Stands in for kotlin's SuspendLambda: invoke, create and invokeSuspend hand on to the subclass's own methods. A receiver or completion from the real runtime is wrapped as CoroutineScope/Continuation.
package unnamed;

public abstract class BaseSuspendLambda extends SuspendLambda implements SuspendFunction2, Continuation {
    protected BaseSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation o(Continuation completion, Object value);

    public abstract Object q(Object result);

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return e(receiver instanceof CoroutineScope || !(receiver instanceof kotlinx.coroutines.CoroutineScope) ? receiver : scope((kotlinx.coroutines.CoroutineScope) receiver), wrap((kotlin.coroutines.Continuation) completion));
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return o(wrap(completion), value);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) o(wrap(completion), value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return q(result);
    }

    private static CoroutineScope scope(kotlinx.coroutines.CoroutineScope real) {
        return real::getCoroutineContext;
    }

    private static Continuation wrap(kotlin.coroutines.Continuation real) {
        if (real == null || real instanceof Continuation) {
            return (Continuation) real;
        }
        return new Continuation() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
