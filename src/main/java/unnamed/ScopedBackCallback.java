/*
 * Forwards back gestures from a BackCallback into jobs started through ChatUtils.stateIn in scope.
 * Start and progress each launch a BackEventJob that carries the event, with kind 0 or 1, and a
 * press launches an AwaitJob. Cancellation launches nothing and runs onCancel directly on the
 * calling thread.
 */
package unnamed;

public final class ScopedBackCallback extends BackCallback {
    public final TaskScope scope;
    public final BackAnimationState state;
    public final Action onCancel;

    public ScopedBackCallback(boolean enabled, TaskScope scope, BackAnimationState state, Action onCancel) {
        super(enabled);
        this.scope = scope;
        this.state = state;
        this.onCancel = onCancel;
    }

    @Override
    public final void handleOnBackCancelled() {
        this.onCancel.run();
    }

    @Override
    public final void handleOnBackProgressed(BackGesture backEvent) {
        ChatUtils.stateIn(this.scope, null, null, new BackEventJob(this, backEvent, null, 1), 3);
    }

    @Override
    public final void handleOnBackStarted(BackGesture backEvent) {
        ChatUtils.stateIn(this.scope, null, null, new BackEventJob(this, backEvent, null, 0), 3);
    }

    @Override
    public final void handleOnBackPressed() {
        ChatUtils.stateIn(this.scope, null, null, new AwaitJob(this, null, 8), 3);
    }
}
