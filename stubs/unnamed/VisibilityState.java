// Stands in for a Material3 state with a visible flag; kind 0 of HideVisibilityAction hides it.
package unnamed;

public final class VisibilityState {
    public boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
