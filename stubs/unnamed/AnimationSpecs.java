// Stands in for Compose's spring() and VectorConverters (Float and Dp), which AnimationHelpers uses.
package unnamed;

public final class AnimationSpecs {
    public static final ValueConverter floatConverter = new ValueConverter(v -> new Vector1D((Float) v), v -> ((AnimationVector) v).get(0));
    public static final ValueConverter dpConverter = new ValueConverter(v -> new Vector1D(((DpValue) v).value), v -> new DpValue(((AnimationVector) v).get(0)));

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bits 1, 2, 4 leave each at its default (1, 1500, null). */
    public static SpringConfig createSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new SpringConfig((mask & 1) != 0 ? 1.0f : dampingRatio, (mask & 2) != 0 ? 1500.0f : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
