// Stands in for Compose's LegacyAdaptingPlatformTextInputModifierNode: the adapter, state and selection it joins.
package unnamed;

/**
 * Compose's node registers with its adapter on attach and unregisters on detach; this stub adds no
 * such step.
 */
public final class TextInputModifierNode extends Node {
    public TextInputServiceAdapter serviceAdapter;
    public TextFieldInputState legacyTextFieldState;
    public SelectionManager textFieldSelectionManager;

    public TextInputModifierNode(TextInputServiceAdapter serviceAdapter, TextFieldInputState legacyTextFieldState, SelectionManager textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }
}
