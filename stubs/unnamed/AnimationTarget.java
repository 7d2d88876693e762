// Stands in for Compose's TargetBasedAnimation: the spec, converter, start and target values and start velocity.
package unnamed;

/**
 * Only holds the values, while TargetBasedAnimation also computes a duration and the value at each
 * time.
 */
public final class AnimationTarget {
    public final AnimationSpec spec;
    public final TwoWayConverter converter;
    public final Object initialValue;
    public final Object targetValue;
    public final AnimationVector initialVelocity;

    public AnimationTarget(AnimationSpec spec, TwoWayConverter converter, Object initialValue, Object targetValue, AnimationVector initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
