// Stands in for Compose's AnimationState (the value and velocity of one animation; AnimationState.java is Compose's Animatable).
package unnamed;

/**
 * Has no running flag or last frame time, unlike Compose's AnimationState.
 */
public final class Animatable implements ReadableState {
    public final ObservableState valueState;
    public final AnimationVector velocityVector;
    public long finishedTimeNanos = Long.MIN_VALUE;

    /** Mask bit 4 (of 60): no initial velocity given, so it starts at zero. */
    public Animatable(TwoWayConverter converter, Object initialValue, AnimationVector initialVelocity, int mask) {
        valueState = SnapshotState.mutableStateOf(initialValue);
        velocityVector = (AnimationVector) converter.toVector.invoke(initialValue);
        if ((mask & 4) != 0 || initialVelocity == null) {
            velocityVector.reset();
        } else {
            System.arraycopy(initialVelocity.values, 0, velocityVector.values, 0, velocityVector.values.length);
        }
    }

    @Override
    public Object getValue() {
        return valueState.getValue();
    }
}
