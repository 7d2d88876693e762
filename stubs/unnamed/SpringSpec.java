// Stands in for Compose's SpringSpec (damping ratio, stiffness, visibility threshold); the stand-in reaches its target at once.
package unnamed;

public class SpringSpec implements AnimationSpec, Product {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /** spring() with the default damping ratio (1) and stiffness (1500). */
    public SpringSpec(Object visibilityThreshold) {
        this(1.0f, 1500.0f, visibilityThreshold);
    }

    /** The spec for the converter's vectors: a spring that reaches its target at once is the same in every dimension. */
    @Override
    public Product create(ProductSpec converter) {
        return this;
    }
}
