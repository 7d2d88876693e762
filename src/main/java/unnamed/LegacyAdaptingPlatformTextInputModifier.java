/*
 * Node element that carries a text input service adapter, a text field state and a selection
 * manager. It builds a TextInputModifierNode from them and, on update, re-points an existing node
 * at new values. equals treats two elements as the same when the adapters match under
 * ObjectUtil.equals and the state and manager are the identical objects.
 */
package unnamed;

final class LegacyAdaptingPlatformTextInputModifier extends NodeElement {
    public final TextInputServiceAdapter serviceAdapter;
    public final TextFieldInputState legacyTextFieldState;
    public final SelectionManager textFieldSelectionManager;

    public LegacyAdaptingPlatformTextInputModifier(TextInputServiceAdapter serviceAdapter, TextFieldInputState legacyTextFieldState, SelectionManager textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyAdaptingPlatformTextInputModifier)) {
            return false;
        }
        LegacyAdaptingPlatformTextInputModifier otherModifier = (LegacyAdaptingPlatformTextInputModifier) other;
        return ObjectUtil.equals(this.serviceAdapter, otherModifier.serviceAdapter)
            && this.legacyTextFieldState == otherModifier.legacyTextFieldState
            && this.textFieldSelectionManager == otherModifier.textFieldSelectionManager;
    }

    @Override
    public int hashCode() {
        // Expands to adapter*961 + state*31 + manager: with hashes 1, 2 and 3 that is 3 + (2 + 31)
        // * 31 = 1026. Each field is dereferenced, so a null field throws NullPointerException.
        // Identical state and manager objects hash alike, so equal elements share a hash.
        return this.textFieldSelectionManager.hashCode()
            + (this.legacyTextFieldState.hashCode() + this.serviceAdapter.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter="
            + this.serviceAdapter
            + ", legacyTextFieldState="
            + this.legacyTextFieldState
            + ", textFieldSelectionManager="
            + this.textFieldSelectionManager
            + ")";
    }

    @Override
    public Node create() {
        return new TextInputModifierNode(this.serviceAdapter, this.legacyTextFieldState, this.textFieldSelectionManager);
    }

    @Override
    public void update(final Node node) {
        TextInputModifierNode textInputModifierNode = (TextInputModifierNode) node;
        // An attached node stops input and is unregistered on its old adapter while that adapter
        // is still referenced, before the field is overwritten below.
        if (textInputModifierNode.attached) {
            textInputModifierNode.serviceAdapter.stopInput();
            textInputModifierNode.serviceAdapter.unregisterNode(textInputModifierNode);
        }
        textInputModifierNode.serviceAdapter = this.serviceAdapter;
        // Re-registration on an attached node. The new adapter is expected to have no input node
        // yet; a non-null one is reported through Checks.illegalState before this node is stored.
        if (textInputModifierNode.attached) {
            TextInputServiceAdapter activeAdapter = textInputModifierNode.serviceAdapter;
            TextInputModifierNode currentNode = (TextInputModifierNode) node;
            if (activeAdapter.inputNode != null) {
                Checks.illegalState("Expected textInputModifierNode to be null");
            }
            activeAdapter.inputNode = currentNode;
        }
        // State and manager are copied whether or not the node is attached.
        textInputModifierNode.legacyTextFieldState = this.legacyTextFieldState;
        textInputModifierNode.textFieldSelectionManager = this.textFieldSelectionManager;
    }
}
