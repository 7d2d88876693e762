// Stands in for the suspend lambda ScopedBackCallback launches for a gesture step (kind 0 start, 1 progress): it records the step.
package unnamed;

public final class BackEventJob implements Action2 {
    public final ScopedBackCallback owner;
    public final BackGesture event;
    public final int kind;

    public BackEventJob(ScopedBackCallback owner, BackGesture event, Object continuation, int kind) {
        this.owner = owner;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        owner.state.gesture = event;
        return kotlin.Unit.INSTANCE;
    }
}
