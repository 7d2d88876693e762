// Stands in for a Material3 suspend lambda; kind 0 hides the VisibilityState state (the animation reaches its end at once).
package unnamed;

public final class HideVisibilityAction implements Action2 {
    public final VisibilityState state;
    public final Object continuation;
    public final int kind;

    public HideVisibilityAction(VisibilityState state, Object continuation, int kind) {
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.visible = false;
        return kotlin.Unit.INSTANCE;
    }
}
