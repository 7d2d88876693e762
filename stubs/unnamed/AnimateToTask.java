// Stands in for the suspend block of Animatable.animateTo: the animation reaches its target at once; block sees that one frame.
package unnamed;

public final class AnimateToTask implements Callback {
    public final AnimationState owner;
    public final AnimationTarget target;
    public final Callback block;

    public AnimateToTask(AnimationState owner, Object initialVelocity, AnimationTarget target, long finishedTimeNanos, Callback block, Object continuation) {
        this.owner = owner;
        this.target = target;
        this.block = block;
    }

    @Override
    public Object invoke(Object continuation) {
        // Jumps to the target with no frames, unlike Compose's animateTo.
        SnapToTask.settle(owner, target.targetValue);
        if (block != null) {
            block.invoke(owner);
        }
        return kotlin.Unit.INSTANCE;
    }
}
