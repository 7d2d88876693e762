// Stands in for Compose's SpringSpec (see SpringSpec).
package unnamed;

public final class SpringConfig extends SpringSpec {
    public SpringConfig(float dampingRatio, float stiffness, Object visibilityThreshold) {
        super(dampingRatio, stiffness, visibilityThreshold);
    }
}
