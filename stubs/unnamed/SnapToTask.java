// Stands in for the suspend block of Animatable.snapTo: ends the animation and sets the clamped value as value and target.
package unnamed;

public final class SnapToTask implements Callback {
    public final AnimationState owner;
    public final Object target;

    public SnapToTask(AnimationState owner, Object target, Object continuation) {
        // The continuation argument is not kept, unlike a Kotlin suspend lambda, which holds it to
        // resume after suspending.
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Object invoke(Object continuation) {
        settle(owner, target);
        return kotlin.Unit.INSTANCE;
    }

    /** Ends the animation at the clamped target. */
    static void settle(AnimationState owner, Object target) {
        AnimationState.reset(owner);
        Object value = AnimationState.clampValue(owner, target);
        owner.animatable.valueState.setValue(value);
        owner.currentValue.setValue(value);
    }
}
