// Stands in for a Compose merged suspend lambda run in a coroutine scope (kind 8: a predictive back press runs the back action; kind 17: hands the scope to the callback).
package unnamed;

public final class AwaitJob implements Action2 {
    public final Object target;
    public final Object continuation;
    public final int kind;

    public AwaitJob(Object target, Object continuation, int kind) {
        this.target = target;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 8:
                // A predictive back press: runs the back action.
                ((ScopedBackCallback) target).state.onBack.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                ((Callback) target).invoke(scope);
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
