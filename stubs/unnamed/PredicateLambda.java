// Stand-in for merged predicate lambdas. Kind 26: whether a SaveableStateHolder may save the value (its parent registry decides; with none, anything may).
package unnamed;

public final class PredicateLambda implements Action1 {
    public final int kind;
    public final SaveableStateHolder holder;

    public PredicateLambda(int kind, SaveableStateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object value) {
        StateRegistry parent = holder.registry;
        return parent == null || parent.canBeSaved(value);
    }
}
