// Stand-in for the FAB's LaunchedEffect(elevation) block (kind 16): moves the animator to the new resting elevation.
package unnamed;

public final class ElevationUpdateBlock implements Action2 {
    public final ElevationAnimator animator;
    public final FabElevation elevation;
    public final Object continuation;
    public final int kind;

    public ElevationUpdateBlock(ElevationAnimator animator, FabElevation elevation, Object continuation, int kind) {
        this.animator = animator;
        this.elevation = elevation;
        this.continuation = continuation;
        this.kind = kind;
    }

    /** (scope, continuation): finishes at once. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only the resting elevation is applied; material3 updates all four elevations and snaps
        // to the one for the current interaction.
        animator.snapTo(elevation.base);
        return kotlin.Unit.INSTANCE;
    }
}
