// Stands in for Compose's legacy platform text input adapter: the node it serves, if any.
package unnamed;

public class TextInputServiceAdapter {
    public TextInputModifierNode inputNode;

    /** Ends input to the keyboard; the stand-in has no keyboard session. */
    public void stopInput() {
    }

    public void unregisterNode(TextInputModifierNode node) {
        if (inputNode == node) inputNode = null;
    }
}
