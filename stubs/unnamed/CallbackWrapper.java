// Stands in for androidx.core's TextViewCompat.OreoCallback: the action-mode callback wrapper
// TextViewCompat installs on API 26 and 27.
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Hands every call on to the wrapped callback.
 */
public final class CallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback wrapped;
    public final TextView view;

    public CallbackWrapper(ActionMode.Callback wrapped, TextView view) {
        this.wrapped = wrapped;
        this.view = view;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return wrapped.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Forwarded unchanged, whereas TextViewCompat's OreoCallback first rebuilds the
        // text-processing menu items.
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrapped.onDestroyActionMode(mode);
    }
}
