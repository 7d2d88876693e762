// Stands in for androidx.activity's OnBackInvokedCallback adapter (kind 1: runs the target's back action).
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        switch (kind) {
            case 1:
                ((Action0) target).invoke();
                break;
            default:
                break;
        }
    }
}
