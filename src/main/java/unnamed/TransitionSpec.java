/*
 * Serves as a transition callback that does nothing: for any kind, invoke returns at once without
 * touching the scope.
 */
package unnamed;

/**
 * The onboarding pages' transitionSpec. Animations reach their target at once here, so no
 * enter or exit transition is built.
 */
public final class TransitionSpec implements Callback {
    public final int kind;

    public TransitionSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object transitionScope) {
        return kotlin.Unit.INSTANCE;
    }
}
