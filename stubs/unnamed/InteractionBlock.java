// Stand-in for the FAB's LaunchedEffect(interactionSource) block (kind 17): follows press, hover and focus; the stand-in has no such interactions, so the animator stays at rest.
package unnamed;

public final class InteractionBlock implements Action2 {
    public final InteractionTracker interactions;
    public final ElevationAnimator animator;
    public final Object continuation;
    public final int kind;

    public InteractionBlock(InteractionTracker interactions, ElevationAnimator animator, Object continuation, int kind) {
        this.interactions = interactions;
        this.animator = animator;
        this.continuation = continuation;
        this.kind = kind;
    }

    /** (scope, continuation): finishes at once. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
