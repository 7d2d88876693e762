// Stands in for Compose's AndroidComposeViewAccessibilityDelegateCompat: its view and the scroll callback.
package unnamed;

public final class AccessibilityHelper {
    public final OwnerView view;
    public Callback scrollCallback;

    public AccessibilityHelper(OwnerView view) {
        this.view = view;
    }
}
