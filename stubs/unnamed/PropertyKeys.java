// Stands in for Compose's semantics keys used by the text selection.
package unnamed;

public final class PropertyKeys {
    public static final PropertyKey SELECTION_HANDLE = new PropertyKey("SelectionHandleInfo");
}
