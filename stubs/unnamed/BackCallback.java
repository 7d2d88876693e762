// Stands in for androidx.activity's OnBackPressedCallback: enabled or not, and the back events it handles.
package unnamed;

public abstract class BackCallback {
    public boolean enabled;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public void handleOnBackStarted(BackGesture backEvent) {
    }

    public void handleOnBackProgressed(BackGesture backEvent) {
    }

    public void handleOnBackCancelled() {
    }
}
