// Stands in for Compose's FocusState.
package unnamed;

public interface FocusDirection {
    boolean hasFocus();

    boolean isFocused();
}
