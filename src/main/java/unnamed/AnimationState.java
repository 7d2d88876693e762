/*
 * Holds an animated value backed by an Animatable, a mutex, and per-dimension bounds used for
 * clamping. snapTo and animateTo$default each build a task and pass it to MutatorMutex.mutate on
 * the same mutex, so both kinds of change go through one gate. The bounds are chosen from the
 * class of the animatable's velocity vector. clampValue converts a value only when the current
 * bounds differ from those full-range defaults. reset clears the velocity, the finish time and the
 * running flag without touching the value.
 */
package unnamed;

public final class AnimationState {
    /**
     * Snapshot state seeded with the initial value; getValue does not read it and uses the
     * animatable's own value state instead.
     */
    public final ObservableState currentValue;
    /**
     * Active clamp bounds. They start as the same vectors as lowerBound and upperBound, and while
     * they match those, clampValue returns values unchanged.
     */
    public final AnimationVector currentLower;
    public final AnimationVector currentUpper;
    public final SpringSpec defaultSpring;
    public final ObservableState running;
    public final Object source;
    public final AnimationVector lowerBound;
    public final Animatable animatable;
    public final MutatorMutex mutex;
    public final AnimationVector upperBound;
    public final TwoWayConverter converter;

    /**
     * Reads the animatable's value state, not currentValue.
     */
    public final Object getValue() {
        return this.animatable.valueState.getValue();
    }

    /**
     * Runs a SnapToTask under the mutex. When mutate reports suspension, that marker is handed
     * back so the continuation resumes the caller later; otherwise the snap has finished and Unit
     * is returned.
     */
    public final Object snapTo(Continuation continuation, Object targetValue) {
        SnapToTask task = new SnapToTask(this, targetValue, null);
        Object outcome = MutatorMutex.mutate(this.mutex, task, continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    /**
     * Bit 4 of mask discards the given source and passes null, so defaultSpring is then built with
     * a null source.
     */
    public AnimationState(Object initialValue, TwoWayConverter converter, Object source, int mask) {
        this(initialValue, converter, (mask & 4) != 0 ? null : source);
    }

    public AnimationState(Object initialValue, TwoWayConverter converter, Object source) {
        this.converter = converter;
        this.source = source;
        this.animatable = new Animatable(converter, initialValue, null, 60);
        this.running = SnapshotState.mutableStateOf(Boolean.FALSE);
        this.currentValue = SnapshotState.mutableStateOf(initialValue);
        this.mutex = new MutatorMutex();
        this.defaultSpring = new SpringSpec(source);
        // Bounds are picked by the velocity vector's class. Vector1D, Vector2D and Vector3D get
        // their matching constants, and any other class gets the 4D constants.
        AnimationVector velocity = this.animatable.velocityVector;
        boolean oneDimensional = velocity instanceof Vector1D;
        this.lowerBound = oneDimensional ? AddressUtil.LOWER_1D : (velocity instanceof Vector2D ? AddressUtil.LOWER_2D : (velocity instanceof Vector3D ? AddressUtil.LOWER_3D : AddressUtil.LOWER_4D));
        this.upperBound = oneDimensional ? AddressUtil.UPPER_1D : (velocity instanceof Vector2D ? AddressUtil.UPPER_2D : (velocity instanceof Vector3D ? AddressUtil.UPPER_3D : AddressUtil.UPPER_4D));
        // Starting the active bounds at the full-range defaults makes clampValue skip conversion
        // until they are replaced.
        this.currentLower = this.lowerBound;
        this.currentUpper = this.upperBound;
    }

    /**
     * Example with one dimension: currentLower is (0) and currentUpper is (1), and both differ
     * from the defaults. A value that converts to (1.5) has its component coerced to 1 and is
     * converted back. A value at (0.5) is returned as the same object.
     */
    public static final Object clampValue(AnimationState animationState, Object value) {
        TwoWayConverter converter = animationState.converter;
        AnimationVector upper = animationState.currentUpper;
        AnimationVector lower = animationState.currentLower;
        if (!AddressUtil.equal(lower, animationState.lowerBound) || !AddressUtil.equal(upper, animationState.upperBound)) {
            AnimationVector vector = (AnimationVector) converter.toVector.invoke(value);
            int size = vector.getSize();
            boolean clamped = false;
            for (int i = 0; i < size; ++i) {
                if (vector.get(i) < lower.get(i) || vector.get(i) > upper.get(i)) {
                    vector.set(i, Ranges.coerceIn(vector.get(i), lower.get(i), upper.get(i)));
                    clamped = true;
                }
            }
            // Converting back only when some component moved keeps the caller's original object
            // for values already in range.
            if (clamped) {
                return converter.fromVector.invoke(vector);
            }
        }
        return value;
    }

    public static final void reset(AnimationState animationState) {
        Animatable animatable = animationState.animatable;
        // Clears the animatable's velocity, so the next animateTo$default reads a velocity set
        // after this call.
        animatable.velocityVector.reset();
        // Long.MIN_VALUE marks that no finish time is recorded.
        animatable.finishedTimeNanos = Long.MIN_VALUE;
        animationState.running.setValue(Boolean.FALSE);
    }

    /**
     * Bit 2 of mask selects the default spring, and bit 8 drops the callback. The initial velocity
     * and the previous finish time are captured before the mutex is entered.
     */
    public static Object animateTo$default(AnimationState animationState, Object targetValue, AnimationSpec animationSpec, Callback callback, Continuation continuation, int mask) {
        AnimationSpec spec = (mask & 2) != 0 ? animationState.defaultSpring : animationSpec;
        // The velocity vector is turned into a value here and back into a vector for the target,
        // so the target carries the velocity as it stands at call time.
        Object initialVelocity = animationState.converter.fromVector.invoke(animationState.animatable.velocityVector);
        Callback block = (mask & 8) != 0 ? null : callback;
        // The start value is also read outside the mutex, at call time.
        Object current = animationState.getValue();
        TwoWayConverter converter = animationState.converter;
        AnimationTarget target = new AnimationTarget(spec, converter, current, targetValue, (AnimationVector) converter.toVector.invoke(initialVelocity));
        long finishedTimeNanos = animationState.animatable.finishedTimeNanos;
        return MutatorMutex.mutate(animationState.mutex, new AnimateToTask(animationState, initialVelocity, target, finishedTimeNanos, block, null), continuation);
    }
}
