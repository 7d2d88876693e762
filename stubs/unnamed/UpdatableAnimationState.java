// Stands in for Compose's UpdatableAnimationState, whose value the content-in-view node sets.
package unnamed;

public final class UpdatableAnimationState {
    public float value;
}
