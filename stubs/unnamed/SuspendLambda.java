// Stand-in for kotlin's SuspendLambda, handed on to the real one. The code declares create with the completion first, so the real create(value, completion) passes on to it; the one subclass is a two-argument suspend lambda, so it is also an Action2.
package unnamed;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation, Action2 {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    /** A fresh instance of this lambda for the completion, with value as its receiver. */
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create((Continuation) completion, value);
    }
}
