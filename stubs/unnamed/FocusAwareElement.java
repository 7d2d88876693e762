// Stands in for the focus-aware node FocusedChildResolver reads: its current value and focus target.
package unnamed;

public class FocusAwareElement extends Node {
    public Object currentValue;
    public FocusePolicy focusTarget;
}
