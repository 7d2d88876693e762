// Stands in for Compose's FocusTargetNode: its focus state and its bounds in given coordinates.
package unnamed;

public interface FocusePolicy {
    FocusDirection focusDirection();

    Object focusBounds(Object coordinates);
}
